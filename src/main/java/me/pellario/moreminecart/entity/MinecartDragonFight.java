/*
 * A single boolean query, the cart-respawn flag, for whatever class implements it.
 */
package me.pellario.moreminecart.entity;

public interface MinecartDragonFight {

    boolean moreminecart$isCartRespawn();
}
