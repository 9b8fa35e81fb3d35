/*
 * Stand-in for the UI toolkit's focus properties (see Composer): where the focus goes from a node
 * in each direction, as a focus properties block sets it.
 */
package unnamed;

public class FocusNeighbors {
    public Object up;
    public Object down;
    public Object left;
    public Object right;
    public Object next;
    public Object previous;
    public Object start;
    public Object end;
    public boolean canFocus = true;
    /** Three focus targets some focus-properties blocks set by position. */
    public Object first;
    public Object second;
    public Object third;

    public void setFirst(Object target) {
        first = target;
    }

    public void setSecond(Object target) {
        second = target;
    }

    public void setThird(Object target) {
        third = target;
    }

    public void setUp(Object target) {
        up = target;
    }

    public void setDown(Object target) {
        down = target;
    }

    public void setLeft(Object target) {
        left = target;
    }

    public void setRight(Object target) {
        right = target;
    }

    public void setNext(Object target) {
        next = target;
    }

    public void setPrevious(Object target) {
        previous = target;
    }

    public void setStart(Object target) {
        start = target;
    }

    public void setEnd(Object target) {
        end = target;
    }

    public void setCanFocus(boolean value) {
        canFocus = value;
    }
}
