package ru.welvatec.resources;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.jboss.vfs.VFS;
import org.jboss.vfs.VFSUtils;
import org.jboss.vfs.VirtualFile;

/** Класс, которые считывает файлы с ресурсами и MANIFEST.MF.
 * Работает для сервера приложений Wildfly.
 */
public class PbResourceLoaderWildfly extends PbResourceLoader {

    private VirtualFile virtualResourcesJar;
    private Manifest manifest;

    boolean loadResources;


    public PbResourceLoaderWildfly(boolean loadResources) {
        this.loadResources = loadResources;
        init();
    }

    @Override
    public JarFile openResourcesJar() {
        try {
            File physicalResourcesJar = virtualResourcesJar.getPhysicalFile();

            /* Вместо файла может вернуться папка с тем же именем,
               тогда берется файл с этим именем рядом с ней.
            */
            if (physicalResourcesJar.isDirectory()) {
                // The file with the same name is taken from the same parent directory.
                physicalResourcesJar = new File(physicalResourcesJar.getParentFile(), virtualResourcesJar.getName());
            }

            // Each call opens a new JarFile, which the caller must close.
            return new JarFile(physicalResourcesJar);

        } catch (Exception e) {
            throw new RuntimeException("Ошибка при определении пути до файла с ресурсами", e);
        }
    }

    @Override
    public Manifest getMainManifest() {
        return manifest;
    }

    private void init() {
        try {
            // Finds this class's own file; only the first URL is used.
            Enumeration<URL> resources = getClass().getClassLoader().getResources(getClass().getName().replaceAll("\\.", "/") + ".class");

            // If nothing is found, both fields stay null.
            if (resources.hasMoreElements()) {
                // Сперва получаем путь до файла класса PbResourceLoaderWildfly.class
                URL classUrl = resources.nextElement();

                VirtualFile virtualClassFile = VFS.getChild(VFSUtils.toURI(classUrl));
                /* Поднимаемся до jar файла, в котором лежит этот класс */
                VirtualFile virtualJarFile = virtualClassFile.getParent();
                // Walks up past package directories until an entry named "*.jar" is reached.
                while (!virtualJarFile.getName().endsWith(".jar")) {
                    virtualJarFile = virtualJarFile.getParent();
                }

                VirtualFile virtualLibFolder = virtualJarFile.getParent();
                // A manifest reader (loadResources false) does not look for the resources jar.
                if (loadResources) {
                    /* В данной папке ищем jar-файл с ресурсами по подстроке pb-front-resources */
                    List<VirtualFile> virtualResourceFiles = virtualLibFolder.getChildren(file -> {
                        // Matches by substring only, without the ".jar" check used in the Payara
                        // loader.
                        return file.getName().contains(RESOURCES_JAR_NAME_PART);
                    });
                    // With no match getFirst throws, and the exception is wrapped below; with
                    // several matches, the first child returned is used.
                    virtualResourcesJar = virtualResourceFiles.getFirst();
                }

                // Получаем MANIFEST файл
                VirtualFile virtualWar = virtualLibFolder.getParent().getParent();
                // The lib folder's grandparent is the archive root, e.g. app/WEB-INF/lib gives
                // app.
                manifest = VFSUtils.getManifest(virtualWar);

            }
        } catch (Exception e) {
            throw new RuntimeException("Ошибка при поиске файлов приложения", e);
        }
    }

}
