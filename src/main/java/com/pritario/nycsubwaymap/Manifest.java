/*
 * Holds the custom C2D_MESSAGE permission name as a constant for code to reference.
 */
package com.pritario.nycsubwaymap;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.pritario.mumbailocaltrain.permission.C2D_MESSAGE";
  }
}
