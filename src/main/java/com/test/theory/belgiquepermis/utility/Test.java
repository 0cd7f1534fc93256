package com.test.theory.belgiquepermis.utility;

/**
 * One question row of table QUESTIONS or TEST, in column order: ID, IMAG, QUESTION, ANSWER1 to
 * ANSWER4, RIGHTANSWER, EXP, CAT and, for TEST, CATSUB.
 */
public class Test {
    private final int ID;
    private final String IDimg, P1, Q1, Q2, Q3, Q4, Answer, Explication;
    private final int cat, catsub;

    public Test(int ID, String IDimg, String P1, String Q1, String Q2, String Q3, String Q4,
                String Answer, String Explication, int cat, int catsub) {
        this.ID = ID;
        this.IDimg = IDimg;
        this.P1 = P1;
        this.Q1 = Q1;
        this.Q2 = Q2;
        this.Q3 = Q3;
        this.Q4 = Q4;
        this.Answer = Answer;
        this.Explication = Explication;
        this.cat = cat;
        this.catsub = catsub;
    }

    public Test(int ID, String IDimg, String P1, String Q1, String Q2, String Q3, String Q4,
                String Answer, String Explication, int cat) {
        this(ID, IDimg, P1, Q1, Q2, Q3, Q4, Answer, Explication, cat, 0);
    }

    public Test(int ID, String IDimg, String P1, String Q1, String Q2, String Q3, String Q4,
                String Answer, String Explication, String cat) {
        this(ID, IDimg, P1, Q1, Q2, Q3, Q4, Answer, Explication, Integer.parseInt(cat), 0);
    }

    public int getID() {
        return ID;
    }

    /** The picture's asset name: null for none, blank for noimage.jpg. */
    public String getIDimg() {
        return IDimg;
    }

    /** The question. */
    public String getP1() {
        return P1;
    }

    public String getQ1() {
        return Q1;
    }

    public String getQ2() {
        return Q2;
    }

    public String getQ3() {
        return Q3;
    }

    public String getQ4() {
        return Q4;
    }

    /** The right answers' letters, a to d. */
    public String getAnswer() {
        return Answer;
    }

    public String getExplication() {
        return Explication;
    }
}
