/*
 * Exposes the package's C2D_MESSAGE permission name as a string constant.
 */
package com.garlavik.CouplePhotoSuit;

public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE="com.garlavik.CouplePhotoSuit.permission.C2D_MESSAGE";
    }
}
