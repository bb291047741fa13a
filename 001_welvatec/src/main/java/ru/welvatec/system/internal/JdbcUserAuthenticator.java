package ru.welvatec.system.internal;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

@ApplicationScoped
public class JdbcUserAuthenticator implements AuthenticationSource {

	@Inject
	private BeanLookup beanLookup;

	@Override
	public boolean authenticate(final String login, final String password) {
		final String suspectedPasswordHash = Sha256Hasher.hash(password);
		final String correctPasswordHash = this.fetchStoredPassword(login);
		return Objects.equals(suspectedPasswordHash, correctPasswordHash);
	}

	private String fetchStoredPassword(final String login) {
		try {
			final String sql = "SELECT PASSWORD FROM PBUSERENT WHERE USERNAME = ?";
		
			try (Connection connection = ConnectionProvider.getConnection()) {
				try (PreparedStatement statement = connection.prepareStatement(sql)) {
					statement.setString(1, login);
					try (ResultSet resultSet = statement.executeQuery()) {
						while (resultSet.next()) {
							return resultSet.getString(1);
						}
					}
				}
			}
			
			return null;
		} catch (SQLException e) {
			throw ExceptionFactory.wrapException(e);
		}
	}
	
	@Override
	public Set<String> getGroups(final String login) {
		final Set<String> groupNames = this.fetchUserGroups(login);
		return beanLookup.findAll(PbRole.class).stream()
			.map(RoleNameMapper::getName)
			.filter(groupNames::contains)
			.collect(Collectors.toSet());
	}
	
	public Set<String> fetchUserGroups(final String login) {
		try {
			final String sql = "SELECT GROUPNAME FROM PBUSERGROUP WHERE USERNAME = ?";

			try (Connection connection = ConnectionProvider.getConnection()) {
				try (PreparedStatement statement = connection.prepareStatement(sql)) {
					statement.setString(1, login);
					try (ResultSet resultSet = statement.executeQuery()) {
						Set<String> groups = new HashSet<>();
						while (resultSet.next()) {
							groups.add(resultSet.getString(1));
						}
						return groups;
					}
				}
			}
		} catch (SQLException e) {
			throw ExceptionFactory.wrapException(e);
		}
	}
}
