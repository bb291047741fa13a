package ru.welvatec.system.internal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class Sha256Hasher {

	private Sha256Hasher() {
		super();
	}
	
	public static String hash(String originalString) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(originalString.getBytes(StandardCharsets.UTF_8));
			final byte[] encodedHash = digest.digest();
			return new String(Base64.getEncoder().encode(encodedHash), StandardCharsets.UTF_8);
		} catch (NoSuchAlgorithmException e) {
			throw ExceptionFactory.wrapException(e);
		}
	}
}
