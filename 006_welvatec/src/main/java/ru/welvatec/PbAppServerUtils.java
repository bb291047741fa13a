package ru.welvatec;

/** Определение сервера приложений, в котором выполняется код. */
public final class PbAppServerUtils {

    private PbAppServerUtils() {}

    /** GlassFish и Payara задают корень экземпляра домена. */
    public static boolean isGlassfish() {
        return System.getProperty("com.sun.aas.instanceRoot") != null;
    }

    public static boolean isTomee() {
        return isClassPresent("org.apache.tomee.catalina.TomcatLoader");
    }

    /** WebLogic задает имя сервера. */
    public static boolean isWebLogic() {
        return System.getProperty("weblogic.Name") != null;
    }

    public static boolean isWildfly() {
        return System.getProperty("jboss.home.dir") != null;
    }

    private static boolean isClassPresent(String className) {
        try {
            Class.forName(className, false, PbAppServerUtils.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
