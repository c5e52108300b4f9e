/*
 * Plain record of one drag: product, a source-fakk flag with its index, horukk, lada and load
 * type.
 */
package com.cytaro.cargo;

class recDrag {
    int productID = 0; // product

    boolean fromFakk = false;
    int fakk = 0;

    int horukk = 0;
    int lada = 0;

    int loadType = 0;

    public void reInit() {
        productID = -1;

        fromFakk = false;
        fakk = 0;

        horukk = 0;
        lada = 0;

        loadType = 0;
    }
}
