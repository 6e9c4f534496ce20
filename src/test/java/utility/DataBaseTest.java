/*
 * Tests DataBase against MySQL: insertToDB gives 1 on success and 0 on failure, and queryToDB
 * flattens results into strings, row by row, column by column.
 */
package utility;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class DataBaseTest {

	/**
	 * Drops first so every run starts empty, and returns db so calls can chain.
	 */
	private DataBase table(DataBase db, String name) {
		db.insertToDB("DROP TABLE IF EXISTS "+name);
		db.insertToDB("CREATE TABLE "+name+" (name VARCHAR(10), n INT)");
		return db;
	}

	@Test
	public void connectsWhereItIsTold() {
		DataBase db=new DataBase();
		// Runs on the default connection before the path switches, so the target database exists.
		db.insertToDB("CREATE DATABASE IF NOT EXISTS BackEndOther");
		db.setPath("jdbc:mysql://localhost/BackEndOther");
		table(db, "place").insertToDB("INSERT INTO place VALUES ('other', 2)");
		// A fresh instance keeps the default path, so the assertion proves db reads only
		// BackEndOther.
		table(new DataBase(), "place").insertToDB("INSERT INTO place VALUES ('main', 1)");
		assertEquals(Arrays.asList("other"), db.queryToDB("SELECT name FROM place"));
	}

	@Test
	public void insertRunsUpdateStatements() {
		DataBase db=table(new DataBase(), "changes");
		// Two rows yet 1 expected: a success flag, not a row count.
		assertEquals(1, db.insertToDB("INSERT INTO changes VALUES ('a', 1), ('b', 2)"));
		assertEquals(1, db.insertToDB("UPDATE changes SET n=5 WHERE name='a'"));
		assertEquals(1, db.insertToDB("DELETE FROM changes WHERE name='b'"));
		assertEquals(Arrays.asList("a", "5"), db.queryToDB("SELECT name, n FROM changes"));
	}

	@Test
	public void queryListsColumnsRowByRow() {
		DataBase db=table(new DataBase(), "rowsQuery");
		db.insertToDB("INSERT INTO rowsQuery VALUES ('b', 2), ('a', 1)");
		assertEquals(Arrays.asList("1", "a", "2", "b"),
				db.queryToDB("SELECT n, name FROM rowsQuery ORDER BY n"));
		assertEquals(Arrays.asList("a", "1", "b", "2"),
				db.queryToDB("select * from rowsQuery order by n"));
	}

	@Test
	public void failingStatementOrQueryGivesZeroOrEmpty() {
		DataBase db=new DataBase();
		assertEquals(0, db.insertToDB("INSERT INTO missingTable VALUES (1)"));
		assertEquals(Collections.emptyList(), db.queryToDB("SELECT n FROM missingTable"));
	}

	@Test
	public void failedConnectionGivesZeroAndEmpty() {
		// The table is built with working credentials, so later failures come from the password
		// alone.
		DataBase db=table(new DataBase(), "locked");
		db.insertToDB("INSERT INTO locked VALUES ('a', 1)");
		db.setPassword("wrong");
		assertEquals(0, db.insertToDB("INSERT INTO locked VALUES ('b', 2)"));
		assertEquals(Collections.emptyList(), db.queryToDB("SELECT name FROM locked"));
	}
}
