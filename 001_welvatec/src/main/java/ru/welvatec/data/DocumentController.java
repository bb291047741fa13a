/*
 * Runs selections built by DocumentQuery against PBDOC d joined to PBDOCTYPE t. count and exists
 * share select, which reads one scalar, while findIds lists the matching IDs. Both paths splice
 * the query's WHERE text into fixed SQL and then bind its parameters by position, so the ? marks
 * in that text and the parameter list must stay in step.
 */
package ru.welvatec.data;

import jakarta.enterprise.context.ApplicationScoped;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;

@ApplicationScoped
public class DocumentController {

	public long count(DocumentQuery query) {
		return select("SELECT COUNT(*)", query);
	}

	public boolean exists(DocumentQuery query) {
		return count(query) > 0;
	}

	/** ИД документов, отобранных запросом, по возрастанию. */
	public List<Long> findIds(DocumentQuery query) {
		// The aliases d and t must match the ones the query's WHERE text refers to.
		String sql = "SELECT d.ID FROM PBDOC d JOIN PBDOCTYPE t ON t.ID = d.DOCTYPE_ID WHERE " + query.getWhere() + " ORDER BY d.ID";
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement(sql)) {
			bind(ps, query);
			try (ResultSet rs = ps.executeQuery()) {
				List<Long> ids = new java.util.ArrayList<>();
				while (rs.next()) {
					ids.add(rs.getLong(1));
				}
				return ids;
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	private static void bind(PreparedStatement ps, DocumentQuery query) throws SQLException {
		List<Object> parameters = query.getParameters();
		// JDBC positions start at 1, so element i binds to i + 1; for example, ["LOAN", 5] binds
		// "LOAN" to the first ? and 5 to the second.
		for (int i = 0; i < parameters.size(); i++) {
			ps.setObject(i + 1, parameters.get(i));
		}
	}

	private long select(String select, DocumentQuery query) {
		String sql = select + " FROM PBDOC d JOIN PBDOCTYPE t ON t.ID = d.DOCTYPE_ID WHERE " + query.getWhere();
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement(sql)) {
			bind(ps, query);
			try (ResultSet rs = ps.executeQuery()) {
				// The only select passed in is COUNT(*) without GROUP BY, which returns exactly
				// one row, so the result of next is not checked.
				rs.next();
				return rs.getLong(1);
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}
}
