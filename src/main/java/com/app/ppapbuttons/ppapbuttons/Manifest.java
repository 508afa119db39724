/*
 * Exposes the app's C2D_MESSAGE permission name as a constant string.
 */
package com.app.ppapbuttons.ppapbuttons;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.app.ppapbuttons.ppapbuttons.permission.C2D_MESSAGE";
    }
}
