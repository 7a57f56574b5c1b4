/*
 * A readable and writable minecart-projectile flag for the classes that implement it.
 */
package me.pellario.moreminecart.entity;

public interface MinecartDragonProjectile {

    boolean moreminecart$isMinecartProjectile();

    void moreminecart$setMinecartProjectile(boolean value);
}
