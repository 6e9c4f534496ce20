/*
 * Demo that rebuilds a car table, adds two rows and prints them as one flat list of model and year
 * strings.
 */
package utility;

public class Example {

	public static void main(String[] args) {
		DataBase db=new DataBase();
		db.insertToDB("DROP TABLE IF EXISTS car");
		db.insertToDB("CREATE TABLE car (model VARCHAR(20), year INT)");
		db.insertToDB("INSERT INTO car VALUES ('A 180', 2018), ('C 200', 2021)");
		System.out.println(db.queryToDB("SELECT model, year FROM car ORDER BY year"));
	}
}
