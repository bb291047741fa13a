package ru.welvatec.resources;

import java.util.jar.JarFile;
import java.util.jar.Manifest;

import ru.welvatec.PbAppServerUtils;

/** Класс, которые загружает файлы с ресурсами из jar файла pb-front-resources и считывает файл MANIFEST.MF. */
public abstract class PbResourceLoader {

    /** Подстрока, которая входит в название jar файла с ресурсами. */
    protected static final String RESOURCES_JAR_NAME_PART = "pb-front-resources";

    private static PbResourceLoaderPayara resourceLoaderPayara;
    private static PbResourceLoaderWildfly resourceLoaderWildfly;

    /** Возвращается загрузчик для текущего сервера приложений, при первом вызове он создается. */
    public static PbResourceLoader newResourceLoader() {
        // One cached instance per server branch, shared with newManifestReader: a manifest reader
        // cached by it has no resources jar, so it is replaced here by a loader that has one.
        if (PbAppServerUtils.isGlassfish() || PbAppServerUtils.isTomee() || PbAppServerUtils.isWebLogic()) {
            if (resourceLoaderPayara == null || !resourceLoaderPayara.loadResources) resourceLoaderPayara = new PbResourceLoaderPayara(true);
            return resourceLoaderPayara;
        } else if (PbAppServerUtils.isWildfly()) {
            if (resourceLoaderWildfly == null || !resourceLoaderWildfly.loadResources) resourceLoaderWildfly = new PbResourceLoaderWildfly(true);
            return resourceLoaderWildfly;
        } else {
            // Any server not checked above fails here on every call, because nothing is cached for
            // it.
            throw new RuntimeException("Неучтенный сервер приложений");
        }
    }

    /** Возвращается загрузчик для чтения MANIFEST.MF без поиска jar файла с ресурсами. */
    public static PbResourceLoader newManifestReader() {
        if (PbAppServerUtils.isGlassfish() || PbAppServerUtils.isTomee() || PbAppServerUtils.isWebLogic()) {
            if (resourceLoaderPayara == null) resourceLoaderPayara = new PbResourceLoaderPayara(false);
            return resourceLoaderPayara;
        } else if (PbAppServerUtils.isWildfly()) {
            if (resourceLoaderWildfly == null) resourceLoaderWildfly = new PbResourceLoaderWildfly(false);
            return resourceLoaderWildfly;
        } else {
            throw new RuntimeException("Неучтенный сервер приложений");
        }
    }

    /**
     * Instances come only from subclasses, normally through the two factory methods.
     */
    protected PbResourceLoader() {}

    /**
     * Открывается jar файл с ресурсами.
     */
    public abstract JarFile openResourcesJar();

    /**
     * Получение основного MANIFEST файла приложения.
     */
    public abstract Manifest getMainManifest();

}
