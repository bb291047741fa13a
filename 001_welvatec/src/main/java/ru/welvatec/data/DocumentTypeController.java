/*
 * Lists the document types of one category from PBDOCTYPE and maps each row to a DocumentType. The
 * list is empty when the category has no types, and it is unordered because the query has no ORDER
 * BY.
 */
package ru.welvatec.data;

import jakarta.enterprise.context.ApplicationScoped;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;

@ApplicationScoped
public class DocumentTypeController {

	public List<DocumentType> findByCategory(String category) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement(
						"SELECT ID, CODE, CATEGORY FROM PBDOCTYPE WHERE CATEGORY = ?")) {
			// A null category binds SQL NULL, and CATEGORY = NULL matches no row, so the result is
			// empty.
			ps.setString(1, category);
			try (ResultSet rs = ps.executeQuery()) {
				List<DocumentType> result = new ArrayList<>();
				while (rs.next()) {
					result.add(new DocumentType(rs.getLong(1), rs.getString(2), rs.getString(3)));
				}
				return result;
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}
}
