/*
 * Carries mutable progress state: a caller-supplied list of items, an internally created list of
 * extras, two counters and a boolean flag. Counters can be set outright or raised by one; for
 * example setCountA(5) followed by two incrementCountA calls leaves 7.
 */
package app.reflect.dump;

import java.util.ArrayList;

public class AdStateTracker {
    private ArrayList<String> items;
    private int countA;
    private int countB;
    private ArrayList<String> extras;
    private boolean flag;

    public AdStateTracker(ArrayList<String> items) {
        // Stores the caller's list itself, not a copy, so later changes made through either
        // reference are shared.
        this.items = items;
        this.countA = 0;
        this.countB = 0;
        // Extras starts as a fresh empty list, so getExtras returns null only after setExtras
        // passes null.
        this.extras = new ArrayList<>();
        this.flag = false;
    }

    public void setCountA(int countA) {
        this.countA = countA;
    }

    public void incrementCountB() {
        // There is no bound check: at Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE,
        // and incrementCountA behaves the same way.
        this.countB++;
    }

    public void setCountB(int countB) {
        this.countB = countB;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public int getCountA() {
        return countA;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public ArrayList<String> getExtras() {
        return extras;
    }

    public void incrementCountA() {
        this.countA++;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public int getCountB() {
        return countB;
    }

    public void setExtras(ArrayList<String> extras) {
        this.extras = extras;
    }
}
