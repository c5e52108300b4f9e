/*
 * Queues touch events in a 5000-slot ring buffer and hands them back one at a time through the
 * public X, Y and Action fields. init must run first so the reader, writer and last tick start
 * fresh; push then stores at most one event per tick, and pop or forward read them in order.
 */
package syderia;

import android.view.MotionEvent;

/**
 * <b> Touch screen input queue. </b>
 */
public final class mouseBoss {
    private static final int size=5000;
    private static int[] mouseX = new int[size];
    private static int[] mouseY = new int[size];
    private static int[] mouseAction = new int[size];
    public static int X,Y,Action;
    private static int lastTick;
    private static int readerPointer;
    private static int writerPointer;

    public static  void init(){
        readerPointer=0;
        writerPointer=0;
        lastTick=-1;
    }

    /**
     * Skips queued events while the popped action is ACTION_MOVE.
     */
    public static void forward(){
        boolean t = pop();
        while ((Action==MotionEvent.ACTION_MOVE) && t) t = pop();
    }
    
    /**
     * Queues one event per tick.
     */
    public static  void push(int x, int y, int action, int tick){
        // An event with the same tick as the previous push is dropped, so only the first event in
        // each tick is kept.
        if (lastTick!=tick) {
            mouseX[(writerPointer % size)]=x;
            mouseY[(writerPointer % size)] = y;
            mouseAction[(writerPointer % size)] = action;
            lastTick = tick;
            ++writerPointer;
        }
      }

    public static  boolean pop(){
         if (writerPointer>readerPointer){
               X=mouseX[readerPointer % size];
               Y=mouseY[readerPointer % size];
               Action=mouseAction[readerPointer % size];
               ++readerPointer;
               return (true);
            }
         else return (false);
      }

}
