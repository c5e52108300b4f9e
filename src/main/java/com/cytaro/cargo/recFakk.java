/*
 * Plain mutable record of one fakk: product, quantity, in/out reservations, position and counter
 * animation.
 */
package com.cytaro.cargo;

class recFakk {
    int storeID = 0;
    int quantity = 0;
    int resrvdIN = 0;
    int resrvdOUT = 0;
    int productID = 0;

    int sibling = 0;
    boolean leftSide = false;
    int posX = 0;
    int posY = 0;
    int counter = 0;

    int counterAnimPhase = 0;
    boolean counterAnim = false;
    boolean counterInc = false;
}
