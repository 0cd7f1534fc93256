/*
 * Holds a test card's number and stored score, both fixed at construction. The optional locked
 * flag defaults to false and has no getter.
 */
package com.test.theory.belgiquepermis.utility;

/** One test card: the test's number and its stored score. */
public class CardTestInfo {
    private final int Tnum, Tratingbar;
    private boolean locked;

    public CardTestInfo(int Tnum, int Tratingbar) {
        this.Tnum = Tnum;
        this.Tratingbar = Tratingbar;
    }

    public CardTestInfo(int Tnum, int Tratingbar, boolean locked) {
        this(Tnum, Tratingbar);
        this.locked = locked;
    }

    public int getTnum() {
        return Tnum;
    }

    public int getTratingbar() {
        return Tratingbar;
    }
}
