package com.test.theory.belgiquepermis.DataBase;

import android.provider.BaseColumns;

/**DataBaseContract is a contract class that will help us define
 * table names and column names of the database.*/


public final class DataBaseContract {
    //a private constructor: To prevent someone from accidentally instantiating the contract class,
    // make the constructor private.
    private DataBaseContract() {}
    /**
     * Queries use the ID constant "ID", not the _ID column inherited from BaseColumns.
     */
    public static class FLAGS implements BaseColumns {
        public static final String TABLENAME="FLAGS";
        public static final String ID = "ID";
        public static final String NAME="NAME";
        public static final String DESC="DESC";
        public static final String CATEGORIE="CATEGORIE";
    }
    public static class Categorie implements BaseColumns {
        public static final String TABLENAME = "Categorie";
        public static final String ID = "ID";
        public static final String Name = "Name";
        public static final String Image = "Image";
    }
    public static class TESTCat implements BaseColumns {
        public static final String TABLENAME = "TESTCat";
        public static final String ID = "ID";
        public static final String Name = "Name";
        public static final String NUMBER = "NUMBER";


    }
    /**
     * Each class is named after its table. TEST and QUESTIONS share their column strings, which
     * DataHelper.getAllQuestion relies on when it reads either table with TEST's columns.
     */
    public static class TEST implements BaseColumns {
        public static final String TABLENAME = "TEST";
        public static final String ID = "ID";
        public static final String IMAG = "IMAG";
        public static final String QUESTION = "QUESTION";
        public static final String ANSWER1 = "ANSWER1";
        public static final String ANSWER2 = "ANSWER2";
        public static final String ANSWER3 = "ANSWER3";
        public static final String ANSWER4 = "ANSWER4";
        public static final String RIGHTANSWER = "RIGHTANSWER";
        public static final String EXP = "EXP";
        public static final String CAT = "CAT";
        /**
         * Exists only here, so any query filtering by CATSUB must target table "TEST".
         */
        public static final String CATSUB = "CATSUB";

    }
    public static class QUESTIONS implements BaseColumns {
        public static final String TABLENAME = "QUESTIONS";
        public static final String ID = "ID";
        public static final String IMAG = "IMAG";
        public static final String QUESTION = "QUESTION";
        public static final String ANSWER1 = "ANSWER1";
        public static final String ANSWER2 = "ANSWER2";
        public static final String ANSWER3 = "ANSWER3";
        public static final String ANSWER4 = "ANSWER4";
        public static final String RIGHTANSWER = "RIGHTANSWER";
        public static final String EXP = "EXP";
        public static final String CAT = "CAT";

    }



}
