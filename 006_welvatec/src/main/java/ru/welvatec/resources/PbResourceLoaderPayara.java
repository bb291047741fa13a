/*
 * Finds the directory holding the jar that contains this class, reads MANIFEST.MF from the
 * META-INF next to that directory's parent, and optionally locates the single resources jar in
 * that directory. The constructor does every lookup at once: obtainLibDirectoryPath supplies the
 * directory used by both searchResourcesJar and readManifest, and the results are kept in final
 * fields served by openResourcesJar and getMainManifest. Any failed lookup surfaces as a
 * RuntimeException from the constructor.
 */
package ru.welvatec.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/** Класс, которые считывает файлы с ресурсами из jar файла pb-front-resources и MANIFEST.MF.
 * Работает для сервера приложений Payara.
 */
public class PbResourceLoaderPayara extends PbResourceLoader {

    private final Path resourcesJarPath;
    private final Manifest manifest;
    final boolean loadResources;

    public PbResourceLoaderPayara(boolean loadResources) {
        Path libDirectoryPath = obtainLibDirectoryPath();
        this.loadResources = loadResources;
        // With loadResources false the directory is never scanned, so openResourcesJar later
        // returns null.
        resourcesJarPath = loadResources ? searchResourcesJar(libDirectoryPath) : null;
        manifest = readManifest(libDirectoryPath);

    }

    private static Path obtainLibDirectoryPath() {
        try {
            Class<?> resourceLoaderClass = PbResourceLoaderPayara.class;
            // Looks up this class's own file, e.g.
            // "ru/welvatec/resources/PbResourceLoaderPayara.class"; only the first URL is used.
            Enumeration<URL> resources = resourceLoaderClass.getClassLoader().getResources( resourceLoaderClass.getName().replaceAll("\\.", "/") + ".class");

            if (resources.hasMoreElements()) {
                URL classUrl = resources.nextElement();
                // The cast holds only for a jar: URL; a class loaded from a plain directory makes
                // it fail, and that error is rewrapped below.
                JarURLConnection connection = (JarURLConnection) classUrl.openConnection();
                URL jarUrl = connection.getJarFileURL();
                Path jarPath = Paths.get(jarUrl.toURI());
                return jarPath.getParent();
            }
        } catch (Exception e) {
            throw new RuntimeException("Ошибка при поиске файлов приложения", e);
        }
        throw new RuntimeException("Не удалось определить путь до папки с файлами приложения!");
    }

    private static Manifest readManifest(Path libDirectoryPath) {
        try {
            Path metaInfDirectoryPath;
            // For lib at app/WEB-INF/lib this yields app/META-INF; for lib at app/lib it also
            // yields app/META-INF.
            if (libDirectoryPath.getParent().getFileName().toString().equals("WEB-INF")) {
                metaInfDirectoryPath = libDirectoryPath.getParent().getParent().resolve("META-INF");
            } else {
                metaInfDirectoryPath = libDirectoryPath.getParent().resolve("META-INF");
            }
            Path manifestPath = metaInfDirectoryPath.resolve("MANIFEST.MF");

            // A missing manifest does not return null but falls through to the exception after the
            // try.
            if (Files.exists(manifestPath)) {
                try(InputStream inputStream = Files.newInputStream(manifestPath)) {
                    return new Manifest(inputStream);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Ошибка при поиске файла 'MANIFEST.MF'", e);
        }

        throw new RuntimeException("Не удалось зачитать файл 'MANIFEST.MF'!");
    }

    private static Path searchResourcesJar(Path libDirectoryPath) {

        try (DirectoryStream<Path> directoryStream = Files.newDirectoryStream(libDirectoryPath)) {
            List<Path> found = new ArrayList<>();
            directoryStream.forEach(path -> {
                String name = path.getFileName().toString();
                // The substring test is case-sensitive; for example "pb-front-resources-1.jar"
                // matches.
                if (name.endsWith(".jar") && name.contains(RESOURCES_JAR_NAME_PART)) {
                    found.add(path);
                }
            });

            // Exactly one match is required; this exception is itself caught below and rewrapped
            // with the generic message.
            if (found.size() > 1) {
                throw new RuntimeException("Обнаружено несколько jar файлов с ресурсами!");
            } else if (found.size() == 1) {
                return found.getFirst();
            }

        } catch (Exception e) {
            throw new RuntimeException("Ошибка при поиске jar файла с ресурсами", e);
        }

        throw new RuntimeException("Не удалось найти jar файл с ресурсами");
    }

    @Override
    public JarFile openResourcesJar() {
        if (resourcesJarPath != null) {
            try {
                // Each call opens a new JarFile, which the caller then has to close.
                return new JarFile(resourcesJarPath.toFile());
            } catch (IOException e) {
                throw new RuntimeException("Ошибка при получении JAR файла с ресурсами", e);
            }
        }

        return null;
    }

    @Override
    public Manifest getMainManifest() {
        return manifest;
    }
}
