/*
 * Mutable state of one horukk: grid position and direction, path and target, carried product and
 * load progress, plus the animation fields that motionMill.setWorkerAnim reads and rewrites each
 * call. reInit returns it to an idle, empty-handed state, using -1 for no store, product, seized
 * item or fakk.
 */
package com.cytaro.cargo;

class recHorukk {
    /**
     * setWorkerAnim needs dirX and dirY in -1..1 to index body_matrix.
     */
    int coordX = 0, coordY = 0, dirX = 0, dirY = 0;
    /**
     * Must stay below 6, because setWorkerAnim divides by 6 - speed.
     */
    int speed = 0;
    boolean moving = false;
    int phase_moving = 0;

    recPath path = new recPath();
    int currTargetX = 0, currTargetY = 0;

    boolean selected = false;
    boolean boss = false;

    int tipus = 0;
    int blob = 0;
    int blobSelected = 0;
    int loadTime = 0;

    int nearStore = 0;

    /**
     * -1 means empty-handed; setWorkerAnim picks its carrying sprite rows whenever this is not -1.
     */
    int productID = 0;
    int productSourceStore = 0;

    int seized = 0;
    int quantity = 0;
    int loadType = 0;
    int phase_counter = 0;
    int phase_load = 0;
    int fakk = 0;

    boolean waiting = false;
    int phase_move = 0;
    int lastPlaceFinderX = 0, lastPlaceFinderY = 0;

    int storeTarget = 0;

    int anim_body_id = 0;
    int anim_head_id = 0;
    int anim_hand_id = 0;
    int anim_head_offsetX = 0;
    int anim_head_offsetY = 0;

    boolean do_boring = false;
    boolean do_winkling = false;
    int anim_winkle_counter = 0;

    int anim_stamp_counter = 0;
    boolean anim_stamp_left = false;

    int anim_loading = 0;
    int carriedProductX = 0;
    int carriedProductY = 0;

    recDrag postAction = new recDrag();

    /**
     * Leaves tipus, speed, boss, blob, blobSelected and loadTime unchanged. postAction gets the
     * same values that recDrag.reInit sets.
     */
    public void reInit() {
        selected = false;

        coordX = 0;
        coordY = 0;
        dirX = 0;
        dirY = 0;
        moving = false;
        phase_moving = 0;

        phase_move = 0;

        currTargetX = 0;
        currTargetY = 0;
        lastPlaceFinderX = 0;
        lastPlaceFinderY = 0;
        waiting = false;

        nearStore = -1;
        storeTarget = -1;
        productID = -1;
        productSourceStore = -1;

        seized = -1;
        quantity = 0;
        loadType = 0;
        phase_load = 0;

        fakk = -1;
        phase_counter = 0;

        anim_body_id = 0;
        anim_head_id = 0;
        anim_head_offsetX = 0;
        anim_head_offsetY = 0;

        do_boring = false;
        do_winkling = false;
        anim_winkle_counter = 0;

        anim_stamp_counter = 0;
        anim_stamp_left = false;

        anim_loading = 0;
        anim_hand_id = 0;
        carriedProductX = 0;
        carriedProductY = 0;

        path.init();

        postAction.productID = -1;
        postAction.fromFakk = false;
        postAction.fakk = 0;
        postAction.horukk = 0;
        postAction.lada = 0;
        postAction.loadType = 0;
    }
}
