/*
 * Runs SQL text against a MySQL database through JDBC, opening a new connection per call from the
 * driver, URL and credentials fields, which the setters can change beforehand; errors are printed
 * and swallowed.
 */
package utility;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class DataBase {
	
	private String JDBC="com.mysql.jdbc.Driver";
	private String path="jdbc:mysql://localhost/MercedesBenz";
	private String user="root";
	private String password="";
	
	public void setPath(String path) {
		this.path = path;
	}

	public void setJDBC(String jDBC) {
		JDBC = jDBC;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	private Connection connectDB() {
		Connection con=null;
		try {
			// If loading the driver or connecting fails, the trace is printed and null is
			// returned.
			Class.forName(JDBC);
			con=DriverManager.getConnection(path,user,password);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		System.out.println("Connect succes");
		return con;
	}
	
	// Collects the column names listed between the first keyword and FROM
	private ArrayList<String> attributesQuery(String query){
		// Example: "SELECT a, b FROM t" gives "a" and "b"; without FROM, nextToken throws
		// NoSuchElementException, escaping queryToDB since this runs outside its try.
		ArrayList<String> attributi=new ArrayList<String>();
		StringTokenizer splitQuery=new StringTokenizer(query);
		splitQuery.nextToken();
		String tempSplit=splitQuery.nextToken();
		while(!tempSplit.equalsIgnoreCase("FROM")){
			if(tempSplit.contains(","))
				attributi.add(tempSplit.substring(0, tempSplit.length()-1));
			else
				attributi.add(tempSplit);
			tempSplit=splitQuery.nextToken();
		}
		return attributi;
	}
	
	public ArrayList<String> queryToDB(String query){
		Connection con=connectDB();
		Statement st=null;
		ResultSet rs=null;
		ArrayList<String> attributes=attributesQuery(query);
		ArrayList<String> resQuery=new ArrayList<String>();
		try {
			st= con.createStatement();
			rs=st.executeQuery(query);
			// Cells go row by row into one flat list, so two rows of three columns give six
			// strings.
			while(rs.next()){
				for(int i=1; i<=rs.getMetaData().getColumnCount();i++){
					resQuery.add(rs.getString(i));
				}
			}
			rs.close();
			st.close();
			con.close();
			return resQuery;
		}catch(Exception e){
			System.out.println(e);
			// Any failure, including a null connection, yields an empty list, never partial rows.
			resQuery.clear();
			try { con.close(); }catch(Exception ex){}
		}
		
		return resQuery;
	}

	public int insertToDB(String insert){
		Connection con=connectDB();
		Statement st=null;
		try {
			st=con.createStatement();
			st.executeUpdate(insert);
			st.close();
			con.close();
			// Returns 1 on success and 0 on failure, not the affected row count.
			return 1;
		}catch(Exception e){
			System.out.println(e);
			try { con.close(); }catch(Exception ex){}
		}
		return 0;
	}
}
