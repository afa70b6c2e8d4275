package seattle.tourists;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Holds the ExtraInfo table with the hours, fares, websites, summaries and positions that the XML
 * lacks. The rows come from a tab-separated file in the assets, one attraction a line, and "-1"
 * marks a value that is not known.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "extra_info.db";
	private static final String DATA_FILE = "extra_info.tsv";
	private Context context;
	
	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}
	
	/**
	 * Creates and fills the database the first time only. Later calls find it there and change
	 * nothing.
	 */
	public void createDatabase() {
		getWritableDatabase();
	}
	
	/**
	 * Opens the database file itself, read-only, so the caller closes it after this helper.
	 */
	public SQLiteDatabase openDatabase() throws SQLException {
		return SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE ExtraInfo (commonName TEXT, hours TEXT, fare TEXT, website TEXT, "
				+ "summary TEXT, latitude TEXT, longitude TEXT)");
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				db.execSQL("INSERT INTO ExtraInfo VALUES (?, ?, ?, ?, ?, ?, ?)", line.split("\t"));
			}
			in.close();
		}
		catch(IOException e) {
			// Thrown out of onCreate, it rolls the table back, so the next call tries again.
			throw new SQLException("cannot read " + DATA_FILE);
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
