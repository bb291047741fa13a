/*
 * Loads every field declared for one document type from PBDOCFIELDMETA and builds one
 * DocumentFieldMetadata per row. The rows come back in whatever order the database returns,
 * because the query has no ORDER BY.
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
public class DocumentFieldMetadataController {

	public List<DocumentFieldMetadata> findAllFields(Long typeId) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement(
						"SELECT CODE, DATATYPE FROM PBDOCFIELDMETA WHERE DOCTYPE_ID = ?")) {
			// setLong takes a primitive, so a null typeId fails on unboxing before the query runs.
			ps.setLong(1, typeId);
			try (ResultSet rs = ps.executeQuery()) {
				// A type with no declared fields yields an empty list, not null.
				List<DocumentFieldMetadata> result = new ArrayList<>();
				while (rs.next()) {
					result.add(new DocumentFieldMetadata(rs.getString(1), rs.getString(2)));
				}
				return result;
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}
}
