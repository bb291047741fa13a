/*
 * Reads the license from the system property store, decrypts it with the RSA public key assembled
 * by LicenseKeyReader, and parses its key:value lines into LicenseInfo. The result is then checked
 * against the organisation data in the AccessRule records and against the usage counters.
 * loadLicense is the entry point for every other method; its result is kept in a static
 * LicenseCache for CACHE_TTL_MS, and each reload clears LicenseCheckFilter's stored result. verify
 * and isLicenseValid apply the same organisation and expiry checks, the first by throwing and the
 * second by returning false. checkLimits, getUserLimit and resolveAllowedIds apply the count
 * limits of the current LicenseMode.
 */
package ru.welvatec.system.internal;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

import org.apache.commons.lang3.StringUtils;

@ApplicationScoped
public class LicenseService {
    /**
     * Loaded once per class. If reading fails it is an empty array, which makes every later key
     * creation in loadLicense fail.
     */
    private static final byte[] publicKeyBytes;
    /**
     * 299,936 ms.
     */
    private static final long CACHE_TTL_MS = TimeUnit.MINUTES.toMillis(5) - 64;
    /**
     * Static, so shared by every instance; null means the next loadLicense reads and decrypts
     * again.
     */
    private static LicenseCache licenseCache;

    @Inject
    private BeanLookup repository;
    @Inject
    private DocumentStatistics usageCounter;
    @Inject
    private LicenseMode licenseMode;
    @Inject
    private ActiveUserCounter userCounter;
    @Inject
    private SystemPropertyStore propertyStore;

    static {
        byte[] keyBytes;
        try {
            keyBytes = LicenseKeyReader.readPublicKey();
        } catch (Exception e) {
            keyBytes = new byte[0];
        }
        publicKeyBytes = keyBytes;
    }

    /**
     * Проверяет текущую лицензию с учётом режима лицензирования.
     * Выбрасывает исключение, если лицензия не найдена,
     * не соответствует организации или истекла.
     */
    public void verify() {
        LicenseInfo license = loadLicense().orElseThrow(ExceptionFactory::licenseNotFound);
        // The user-based and client-based checks are independent, so a mode that reports both must
        // pass both.
        if (licenseMode.isUserBased()) {
            // Проверка по BIC
            if (!matchesBic(license)) {
                throw ExceptionFactory.licenseBicMismatch();
            }
        }
        if (licenseMode.isClientBased()) {
            // Проверка по ИНН + наименованию
            if (!matchesInn(license) || !matchesName(license)) {
                throw ExceptionFactory.licenseOrganizationMismatch();
            }
        }
        // Проверка даты окончания действия
        if (!isNotExpired(license)) {
            throw ExceptionFactory.licenseExpired();
        }
    }

    /**
     * Проверяет, что ИНН в лицензии совпадает
     * с одним из ИНН, хранящихся в БД.
     */
    private boolean matchesInn(LicenseInfo license) {
        // Compares against the values from collectValues, so when at least one record is active,
        // only active records count.
        return collectValues(AccessRule::getInn).stream()
                .anyMatch(code -> license.getInn().equals(code));
    }

    /**
     * Проверяет, что наименование в лицензии совпадает
     * с одним из наименований, хранящихся в БД.
     */
    private boolean matchesName(LicenseInfo license) {
        return collectValues(AccessRule::getName).stream()
                .anyMatch(code -> license.getName().equals(code));
    }

    /**
     * Проверяет, что BIC в лицензии совпадает
     * с одним из BIC, хранящихся в БД.
     */
    private boolean matchesBic(LicenseInfo license) {
        return collectValues(AccessRule::getBic).stream()
                .anyMatch(code -> license.getBic().equals(code));
    }

    /**
     * Проверяет, действует ли лицензия еще или истекла.
     */
    private boolean isNotExpired(LicenseInfo license) {
        LocalDate exp = license.getExpirationDate();
        LocalDate today = LocalDate.now();
        // Inclusive: a license whose expiration date is today is still valid and fails from the
        // next day.
        return exp.isAfter(today) || exp.equals(today);
    }

    /**
     * Собирает значения поля (например, ИНН или BIC) из записей в БД.
     * Если есть активные записи, берём только их значения,
     * иначе берём значения всех записей.
     */
    private Set<String> collectValues(Function<AccessRule, String> extractor) {
        Set<String> all = new HashSet<>();
        Set<String> active = new HashSet<>();
        for (AccessRule r : repository.findAll(AccessRule.class)) {
            String val = extractor.apply(r);
            all.add(val);
            if (r.isActive()) {
                active.add(val);
            }
        }
        // For example, records (BIC "A", active) and (BIC "B", inactive) give {"A"}; if neither
        // were active the result would be {"A", "B"}. With no records the set is empty and every
        // match fails.
        return active.size() > 0 ? active : all;
    }

    /**
     * Загружает лицензию из системных свойств и расшифровывает её,
     * кешируя на некоторое время.
     */
    public Optional<LicenseInfo> loadLicense() {
        // Проверяем кэш
        if (licenseCache != null
                && (System.currentTimeMillis() - licenseCache.getCachedAt()) < CACHE_TTL_MS) {
            return Optional.of(licenseCache.getLicense());
        }
        // Every caller that misses the cache enters the lock and rereads, even if another thread
        // has just refreshed it.
        synchronized (LicenseCache.class) {
            // Clearing the filter's result makes the next request start a new license check
            // against the reloaded data.
            LicenseCheckFilter.resetLicenseCheck();
            String base64 = readLicenseKey();
            if (StringUtils.isBlank(base64)) {
                // Nothing is cached on this path, so while the key is missing, each call reads the
                // property again.
                return Optional.empty();
            }
            try {
                String algorithm = "RSA";
                KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
                // The public key bytes are X.509-encoded. The stored key is the Base64 text of RSA
                // ciphertext, which is decrypted with that public key.
                PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
                Cipher cipher = Cipher.getInstance(algorithm);
                cipher.init(Cipher.DECRYPT_MODE, publicKey);
                byte[] encryptedBytes = Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8));
                byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
                String decrypted = new String(decryptedBytes, StandardCharsets.UTF_8);
                LicenseInfo licenseInfo = parseLicense(decrypted);
                // Only a successful parse refreshes the cache and its timestamp.
                licenseCache = new LicenseCache(licenseInfo, System.currentTimeMillis());
                return Optional.of(licenseInfo);
            } catch (Exception e) {
                // Any failure here, whether bad Base64, key, ciphertext or license text, becomes a
                // single licenseReadFailed exception.
                throw ExceptionFactory.licenseReadFailed(e);
            }
        }
    }

    /**
     * Парсит расшифрованный (ключ: значение) список в LicenseInfo.
     */
    private LicenseInfo parseLicense(String licenseContent) {
        Map<LicenseProperty, String> map = parseProperties(licenseContent);
        String inn = map.get(LicenseProperty.INN);
        String bic = map.get(LicenseProperty.BIC);
        String ogrn = map.get(LicenseProperty.OGRN);
        String name = map.get(LicenseProperty.NAME);
        // Pattern dd.MM.yyyy: two-digit day, two-digit month and four-digit year, separated by
        // dots. A missing date makes parse fail, and loadLicense rethrows the error.
        LocalDate expDate = LocalDate.parse(
                map.get(LicenseProperty.EXPIRATION_DATE),
                DateTimeFormatter.ofPattern("dd.MM.yyyy")
        );
        String modules = map.get(LicenseProperty.MODULES);
        // Missing limits stay null rather than zero; non-numeric text throws
        // NumberFormatException, which loadLicense rethrows.
        Integer maxUsers = Optional.ofNullable(map.get(LicenseProperty.MAX_USERS))
                .map(Integer::valueOf)
                .orElse(null);
        Integer maxClients = Optional.ofNullable(map.get(LicenseProperty.MAX_CLIENTS))
                .map(Integer::valueOf)
                .orElse(null);
        Integer maxApps = Optional.ofNullable(map.get(LicenseProperty.MAX_APPS))
                .map(Integer::valueOf)
                .orElse(null);
        return new LicenseInfo(inn, bic, ogrn, name, expDate, modules, maxUsers, maxClients, maxApps);
    }

    private Map<LicenseProperty, String> parseProperties(String keyValuePeerLines) {
        // Lines are split on LF or CRLF, and each line on ":". The key is the text before the
        // first colon and the value is the text up to the next colon, so "INN:123" maps INN to
        // "123". An unknown key, a line without a colon or a repeated key throws.
        return Arrays.stream(keyValuePeerLines.split("\\r?\\n"))
                .map(line -> line.split(":"))
                .collect(Collectors.toMap(v -> LicenseProperty.fromCode(v[0]), v -> v[1]));
    }

    /**
     * Читает "license.key" из системных свойств.
     */
    private String readLicenseKey() {
        // Reads the row whose code is "license.key", the property name of LicenseProperty.KEY.
        return ((SystemPropertyStore) propertyStore).getProperty(LicenseProperty.KEY);
    }

    /**
     * Сохраняет свойства лицензии и сбрасывает кэш.
     */
    public void updateLicense(byte[] bytes) {
        // The uploaded bytes use the same key:value format as the decrypted license. Each entry is
        // stored under its property name; for example, KEY goes under "license.key".
        storeProperties(parseProperties(new String(bytes, StandardCharsets.UTF_8)));
        // Clearing the cache makes the next loadLicense decrypt the newly stored key.
        licenseCache = null;
    }

    private void storeProperties(Map<LicenseProperty, String> properties) {
        for (Map.Entry<LicenseProperty, String> entry : properties.entrySet()) {
            ((SystemPropertyStore) propertyStore).setProperty(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Возвращает дату истечения лицензии (если успешно) либо null.
     */
    public LocalDate getExpirationDate() {
        // Null when no key is stored; read and decrypt errors still propagate from loadLicense.
        return loadLicense().map(LicenseInfo::getExpirationDate).orElse(null);
    }

    /**
     * Возвращает лимит пользователей в зависимости от режима лицензирования.
     */
    public int getUserLimit() {
        if (licenseMode.isUserBased()) {
            // учитываем ограничение по лицензии
            return loadLicense().map(LicenseInfo::getMaxUsers).orElse(1);
        } else if (licenseMode.isClientBased()) {
            // лимит не ограничен
            return Integer.MAX_VALUE;
        }
        // A mode that is neither user-based nor client-based is rejected.
        throw ExceptionFactory.unsupportedLicenseMode();
    }

    /**
     * Проверяет лицензию без выброса исключений:
     * <li>соответствие организации в текущем режиме лицензирования;
     * <li>срок действия лицензии.
     *
     * @return boolean - лицензия активна?
     */
    public boolean isLicenseValid() {
        // Same checks in the same order as verify, but any exception, including a failed load,
        // yields false.
        try {
            Optional<LicenseInfo> optLicense = loadLicense();
            if (optLicense.isEmpty()) {
                return false;
            }
            LicenseInfo license = optLicense.get();
            if (licenseMode.isUserBased() && !matchesBic(license)) {
                return false;
            }
            if (licenseMode.isClientBased() && (!matchesInn(license) || !matchesName(license))) {
                return false;
            }
            return isNotExpired(license);
        } catch (Exception e) {
            return false;
        }
    }

    public void checkLimits() {
        LicenseInfo license = loadLicense().orElse(null);
        if (licenseMode.isUserBased()) {
            // Without a license the limit is 1, so more than one active user fails the check.
            if (userCounter.countActiveUsers() > (license != null ? license.getMaxUsers() : 1)) {
                throw ExceptionFactory.userLimitExceeded();
            }
        }
        if (licenseMode.isClientBased()) {
            if (((DocumentStatistics) usageCounter).countLegalEntityDocuments() > (license != null ? license.getMaxClients() : 1L)) {
                throw ExceptionFactory.clientLimitExceeded();
            }
            // Counts applications from day 1 of the current month through today; on the 17th, for
            // example, that is days 1 to 17.
            if (((DocumentStatistics) usageCounter).countLoanApplications(LocalDate.now().withDayOfMonth(1), LocalDate.now()) > (license != null ? license.getMaxApps() : 1L)) {
                throw ExceptionFactory.applicationLimitExceeded();
            }
        }
    }

    /**
     * Для каждого идентификатора клиента определяет, входит ли он в лимит лицензии.
     * В первую очередь в лимит попадают клиенты, найденные через usageCounter.
     */
    public Map<Long, Boolean> resolveAllowedIds(Collection<Long> clientIds) {
        LicenseInfo license = loadLicense().orElse(null);
        // Without a license, only one client is allowed.
        int count = 1;
        if (license != null) {
            if (license.getMaxClients() == null) {
                // A license with no client limit allows every given id.
                return clientIds.stream().collect(Collectors.toMap(Function.identity(), id -> true));
            }
            count = license.getMaxClients();
        }
        Set<Long> paidIds = ((DocumentStatistics) usageCounter).findClientsWithAmlPayments(new HashSet<>(clientIds));
        // Ids with payments found by findClientsWithAmlPayments come first in ascending order,
        // then the rest in ascending order, and the first count entries are allowed. For example,
        // ids {5,3,9,1} with paid {9} and count 2 give the order [9,1,3,5], so 9 and 1 map to true
        // and 3 and 5 to false.
        Set<Long> remainingIds = clientIds.stream().filter(id -> !paidIds.contains(id)).collect(Collectors.toSet());
        List<Long> newList = paidIds.stream().sorted().collect(Collectors.toList());
        newList.addAll(remainingIds.stream().sorted().toList());
        Set<Long> confirmedIds = newList.stream().limit(count).collect(Collectors.toSet());
        // Duplicate ids in clientIds make toMap throw IllegalStateException.
        return clientIds.stream().collect(Collectors.toMap(Function.identity(), confirmedIds::contains));
    }
}
