package com.test.theory.belgiquepermis.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.test.theory.belgiquepermis.DataBase.DataBaseContract;
import com.test.theory.belgiquepermis.utility.Categorie;
import com.test.theory.belgiquepermis.utility.FlagsSinge;
import com.test.theory.belgiquepermis.utility.TESTCat;
import com.test.theory.belgiquepermis.utility.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves a prebuilt database that is copied from assets on first construction. onCreate is empty
 * because the schema arrives with that file.
 */
public class DataHelper extends SQLiteOpenHelper {
    private static String TAG = "DataBaseHelper";
    private static final String DB_NAME = "belgdriver.sql";

    public static final int DB_VERSION = 1;
    private static final String DB_PATH_SUFFIX = "/databases/";


    private final Context ctx;
    /**
     * Static, so each new DataHelper overwrites it for every instance.
     */
    private static String DB_PATH;
    /**
     * Static and shared by all instances. Each query method reassigns it from getReadableDatabase
     * and closes it before returning, so any held reference is closed after such a call.
     */
    public static SQLiteDatabase db;
    String myPath;


    public DataHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.ctx = context;

        /**
         * Get Database path depending on SDK version
         */

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            DB_PATH = context.getDatabasePath(DB_NAME).getAbsolutePath();
            //print database path
            System.out.println("======+"+DB_PATH);
        } else {
            // Below API 17 the path is a directory ending in a slash; from 17 on it is the full
            // file path. checkDataBase, copyDataBase and openDataBase append DB_NAME only on the
            // older branch, so all of them must change together.
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }


        boolean dbExist = checkDataBase();


        if (!dbExist) {
            //By calling this method and empty database will be created in the default system path
            //of your application so we are going to be able to overwrite that database with our database.
            this.getReadableDatabase();
            // The getReadableDatabase call above creates an empty database file and its directory.
            // Closing it before the copy lets the asset overwrite that file.
            this.close();
            try {
                copyDataBase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException e) {
                // A failed copy aborts construction with an Error, so no helper is returned
                // without the copied file.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }



    // ///////////////////////////////////////////////////////////////////
    // Methods database creation/information/maintenance
    // ///////////////////////////////////////////////////////////////////

    /**
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        File dbFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
             dbFile = new File(DB_PATH );
        }
        else
        {
            dbFile = new File(DB_PATH + DB_NAME);
        }
        Log.v("dbFile", dbFile + "   " + dbFile.exists());
        // Only existence is checked: any file at this path, whatever its contents, skips the asset
        // copy.
        return dbFile.exists();
    }

    /**
     * Copy the database from assets
     *
     * @throws java.io.IOException
     */
    private void copyDataBase() throws IOException {
        // The asset is looked up under DB_NAME, so renaming the database file means renaming the
        // asset too.
        InputStream mInput = ctx.getAssets().open(DB_NAME);
        String outFileName;
        // Path to the just created empty db
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            outFileName= DB_PATH;
        }
        else
        {
            outFileName=DB_PATH + DB_NAME;
        }

        OutputStream mOutput = new FileOutputStream(outFileName);

        // transfer bytes from the inputFile to the outputFile
        byte[] mBuffer = new byte[1024];
        int mLength;
        // read returns -1 at end of stream, and the > 0 test stops on that as well.
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }

        // Close the streams
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    /**
     * Open the database, so we can query it
     *
     * @return true if the database was opened
     * @throws android.database.SQLException
     */
    public boolean openDataBase() throws SQLException {
        //Open the database
        String myPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            myPath= DB_PATH;
        }
        else
        {
            myPath=DB_PATH + DB_NAME;
        }
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        db.disableWriteAheadLogging();

        return db != null;
    }

    @Override
    public synchronized void close() {
        if (db != null) {
            db.close();
        }
        // Closes the static db connection first, then whatever the helper itself holds open.
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //we do not need to create a database at this stage.
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Returning normally replaces the default SQLiteException on downgrade, so opening with a
        // lower DB_VERSION proceeds against the existing file.
        database.setVersion(oldVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            try {
                // Overwrites the database file from the asset. A copy failure is only printed, and
                // the upgrade continues with whatever was written.
                copyDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public ArrayList<FlagsSinge> getAllFlags(int cat) {
        // Replaces the shared static connection, which is closed again at the end of this call.
        db = getReadableDatabase();
        ArrayList<FlagsSinge> flags = new ArrayList<>();
        Cursor cursor = db.query(DataBaseContract.FLAGS.TABLENAME, new String[]{
                DataBaseContract.FLAGS.ID,
                DataBaseContract.FLAGS.NAME,
                DataBaseContract.FLAGS.DESC,
                DataBaseContract.FLAGS.CATEGORIE,
        }, "CATEGORIE = ?", new String[]{cat + ""}, null, null, null);
        while (cursor.moveToNext()) {
            // parseInt on getString throws NumberFormatException if ID or CATEGORIE is NULL or not
            // numeric.
            FlagsSinge flag = new FlagsSinge(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2),
                    Integer.parseInt(cursor.getString(3)));

            flags.add(flag);

        }
        cursor.close();
        db.close();

        return flags;
    }

    public TESTCat Number_test_them(int i) {
        db = getReadableDatabase();
        TESTCat categor = null;
        Cursor cursor = db.query(DataBaseContract.TESTCat.TABLENAME, new String[]{

                DataBaseContract.TESTCat.ID,
                DataBaseContract.TESTCat.Name,
                DataBaseContract.TESTCat.NUMBER,

        }, "ID = ?", new String[]{i + ""}, null, null, null);

        while (cursor.moveToNext()) {
             categor = new TESTCat(Integer.parseInt(cursor.getString(0)), cursor.getString(1),
                    cursor.getInt(2));

        }
        cursor.close();
        db.close();
        return categor;
    }

    public ArrayList<Categorie> getAllCategorie() {

        ArrayList<Categorie> categories = new ArrayList<>();
        db = getReadableDatabase();
        Cursor cursor = db.query(DataBaseContract.Categorie.TABLENAME, new String[]{
                DataBaseContract.Categorie.ID,
                DataBaseContract.Categorie.Name,
                DataBaseContract.Categorie.Image,

        }, null, null, null, null, null);

        while (cursor.moveToNext()) {
            Categorie categor = new Categorie(Integer.parseInt(cursor.getString(0)), cursor.getString(1),
                    cursor.getString(2));
            categories.add(categor);
        }
        cursor.close();
        db.close();

        return categories;
    }

    public ArrayList<Test> getAllQuestionM(int cat) {
        db = getReadableDatabase();
        ArrayList<Test> questions = new ArrayList<Test>();
        Cursor cursor = db.query(DataBaseContract.TEST.TABLENAME, new String[]{
                DataBaseContract.TEST.ID,
                DataBaseContract.TEST.IMAG,
                DataBaseContract.TEST.QUESTION,
                DataBaseContract.TEST.ANSWER1,
                DataBaseContract.TEST.ANSWER2,
                DataBaseContract.TEST.ANSWER3,
                DataBaseContract.TEST.ANSWER4,
                DataBaseContract.TEST.RIGHTANSWER,
                DataBaseContract.TEST.EXP,
                DataBaseContract.TEST.CAT,
        }, "CAT= ? ", new String[]{cat + ""}, null, null, null);


        while (cursor.moveToNext()) {
            Test question = new Test(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    Integer.parseInt(cursor.getString(9))
            );

            questions.add(question);
        }
        cursor.close();
        db.close();

        return questions;
    }

    public ArrayList<Test> getAllQuestionAleatoire(int cat) {

        ArrayList<Test> questions = new ArrayList<Test>();
        Random rand = new Random();

        return questions;
    }

    public ArrayList<Test> getAllQuestionC(int cat) {
        db = getReadableDatabase();
        ArrayList<Test> questions = new ArrayList<Test>();
        Cursor cursor = db.query(DataBaseContract.QUESTIONS.TABLENAME, new String[]{
                DataBaseContract.QUESTIONS.ID,
                DataBaseContract.QUESTIONS.IMAG,
                DataBaseContract.QUESTIONS.QUESTION,
                DataBaseContract.QUESTIONS.ANSWER1,
                DataBaseContract.QUESTIONS.ANSWER2,
                DataBaseContract.QUESTIONS.ANSWER3,
                DataBaseContract.QUESTIONS.ANSWER4,
                DataBaseContract.QUESTIONS.RIGHTANSWER,
                DataBaseContract.QUESTIONS.EXP,
                DataBaseContract.QUESTIONS.CAT,

        }, "CAT= ? ", new String[]{cat + ""}, null, null, null);

        /*The Cursor contains a set of rows and columns from your database table, but it does not
        retrieve any values from that table unless you explicitly ask for them. You must extract the
        information that you want from the Cursor content. Use one of the several methods that the
        Cursor class provides to extract different information, such as the number of rows and
         the column names.*/



        while (cursor.moveToNext()) {
            Test question = new Test(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    Integer.parseInt(cursor.getString(9))
            );
            questions.add(question);
        }
        cursor.close();
        db.close();

        return questions;
    }





    public  Test getAllQuestion(int id,int theme){
        db = getReadableDatabase();

        Test question = null;
        String table ;
        // A non-zero theme reads table "TEST"; zero reads "QUESTIONS".
        if(theme!=0){
            table=DataBaseContract.TEST.TABLENAME;
        }
        else
        {
            table=DataBaseContract.QUESTIONS.TABLENAME;
        }

        Cursor cursor = db.query(table, new String[]{
                DataBaseContract.TEST.ID,
                DataBaseContract.TEST.IMAG,
                DataBaseContract.TEST.QUESTION,
                DataBaseContract.TEST.ANSWER1,
                DataBaseContract.TEST.ANSWER2,
                DataBaseContract.TEST.ANSWER3,
                DataBaseContract.TEST.ANSWER4,
                DataBaseContract.TEST.RIGHTANSWER,
                DataBaseContract.TEST.EXP,
                DataBaseContract.TEST.CAT,

        }, "ID= ?", new String[]{id + ""}, null, null, null);

        // If several rows match, the last one read is returned. No match leaves question null.
        while (cursor.moveToNext()) {
            question = new Test(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    Integer.parseInt(cursor.getString(9))
            );

        }
        cursor.close();
        db.close();
        return question;
    }
    public ArrayList<Test> moreTest() {
        db = getReadableDatabase();
        // 30 distinct random row positions
        ArrayList<Integer> positions=new ArrayList<>();
        Random random = new Random();
        // Draws until 30 distinct numbers are found. The loop always ends because 30 is far below
        // the 449 possible values.
        while (positions.size() < 30) {

            // Positions run from 0 to 448, so the QUESTIONS table must hold at least 449 rows.
            // With fewer, a position past the end leaves the cursor off any row and reading it
            // throws. These are cursor positions in the query's unordered result, not ID values.
            int randomNum = random.nextInt(449);
            if (! positions.contains(randomNum))
                positions.add(randomNum);
        }
        ArrayList<Test> questions = new ArrayList<Test>();
        String[] columns =

                { "ID", "IMAG", "QUESTION", "ANSWER1", "ANSWER2", "ANSWER3", "ANSWER4", "RIGHTANSWER", "EXP", "CAT"
                };
        // The hard-coded names match the QUESTIONS contract constants. There is no ORDER BY, so
        // positions follow the order SQLite returns.
        Cursor cursor = db.query(DataBaseContract.QUESTIONS.TABLENAME, columns, null, null, null, null,null);


        for(int i = 0 ; i < positions.size() ;i++){
            // The boolean result is ignored, so a position past the last row shows up as an
            // exception from getString, not as a skipped question.
            cursor.moveToPosition(positions.get(i));

            System.out.println(cursor.getString(3)+cursor.getString(4)+cursor.getString(5));

            // Column 9 is passed as a String here, unlike the other readers, so a different Test
            // constructor is used.
            Test question = new Test(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    cursor.getString(9)
            );

            questions.add(question);

        }
        cursor.close();
        db.close();

        return questions;
    }

    public ArrayList<Test> MarthonTest( int blq) {
        db = getReadableDatabase();
        ArrayList<Test> questions = new ArrayList<Test>();
        // Block n covers IDs (n-1)*100 to n*100-1; for example, blq 3 gives 200 to 299. BETWEEN is
        // inclusive, hence blockMax - 1 below. A blq of 0 or less gives a range below zero.
        int blockMax=blq*100;
        int blckMin=blockMax-100;
        Cursor cursor = db.query(DataBaseContract.QUESTIONS.TABLENAME, new String[]{
                DataBaseContract.QUESTIONS.ID,
                DataBaseContract.QUESTIONS.IMAG,
                DataBaseContract.QUESTIONS.QUESTION,
                DataBaseContract.QUESTIONS.ANSWER1,
                DataBaseContract.QUESTIONS.ANSWER2,
                DataBaseContract.QUESTIONS.ANSWER3,
                DataBaseContract.QUESTIONS.ANSWER4,
                DataBaseContract.QUESTIONS.RIGHTANSWER,
                DataBaseContract.QUESTIONS.EXP,
                DataBaseContract.QUESTIONS.CAT,

        }, DataBaseContract.QUESTIONS.ID+" BETWEEN "+" ? "+" AND "+" ? ", new String[]{blckMin+"",(blockMax-1)+""}, null, null, null);

        /*The Cursor contains a set of rows and columns from your database table, but it does not
        retrieve any values from that table unless you explicitly ask for them. You must extract the
        information that you want from the Cursor content. Use one of the several methods that the
        Cursor class provides to extract different information, such as the number of rows and
         the column names.*/



        while (cursor.moveToNext()) {
            Test question = new Test(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    Integer.parseInt(cursor.getString(9))
            );
            questions.add(question);
        }
        cursor.close();
        db.close();

        return questions;
    }

    public ArrayList<Test> getAllQuestionpTheme(int cat,int sub) {

        db = getReadableDatabase();
        ArrayList<Test> questions = new ArrayList<Test>();
        // Must stay on table "TEST", the only table with CATSUB.
        Cursor cursor = db.query(DataBaseContract.TEST.TABLENAME, new String[]{
                DataBaseContract.TEST.ID,
                DataBaseContract.TEST.IMAG,
                DataBaseContract.TEST.QUESTION,
                DataBaseContract.TEST.ANSWER1,
                DataBaseContract.TEST.ANSWER2,
                DataBaseContract.TEST.ANSWER3,
                DataBaseContract.TEST.ANSWER4,
                DataBaseContract.TEST.RIGHTANSWER,
                DataBaseContract.TEST.EXP,
                DataBaseContract.TEST.CAT,
                DataBaseContract.TEST.CATSUB

        }, DataBaseContract.TEST.CAT+"= ?"+" AND "+DataBaseContract.TEST.CATSUB+"= ?", new String[]{cat + "",sub+""}, null, null, null);

        /*The Cursor contains a set of rows and columns from your database table, but it does not
        retrieve any values from that table unless you explicitly ask for them. You must extract the
        information that you want from the Cursor content. Use one of the several methods that the
        Cursor class provides to extract different information, such as the number of rows and
         the column names.*/



        while (cursor.moveToNext()) {
            // Eleven-argument Test constructor. CATSUB in column 10 is parsed as an int and throws
            // on NULL or non-numeric text.
            Test question = new Test(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    Integer.parseInt(cursor.getString(9)),
                    Integer.parseInt(cursor.getString(10))
            );
            questions.add(question);
        }
        cursor.close();
        db.close();

        return questions;
    }


}
