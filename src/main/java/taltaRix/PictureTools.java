/*
 * Runs several independent device checks, and isDeviceRooted ORs their results into one flag. All
 * strings and several ints come from native getters in the library loaded when the class
 * initializes, so the arrays, commands, paths and match patterns are all set there. The checks
 * look for installed packages, for files at path-plus-name combinations, for matching lines in two
 * command outputs, for a build tag, and for whether a spawned process prints any line.
 */
package taltaRix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;
import java.util.NoSuchElementException;

public class PictureTools {

    // provides the native getters used below
    static {
        // This runs once at class initialization, before any field initializer calls a native
        // getter. If the library cannot load, the class cannot be used.
        System.loadLibrary("keysCore");
    }

    /**
     * These initializers run in declaration order during construction and call the native getters.
     * The resulting arrays are fixed from then on and are read by the check methods.
     */
    private final String[] defaultRootPackages = new String[]{getString23(), getString24(), getString25(), getString26(), getString27(), getString28()};
    private final String[] rootPackages = new String[]{getString29(), getString30(), getString31(), getString32()};
    private final String[] emulatorProperties = new String[]{getString33(), getString34(), getString35(), getString36(), getString37(), getString38(), getString39()};
    private final String[] suPaths = new String[]{getString40(), getString41(), getString42(), getString43(), getString44(), getString45(), getString46(), getString47(), getString48(), getString49()};
    private final String[] hardwareKeys = new String[]{getString50(), getString51(), getString52(), getString53(), getString54(), getString55(), getString56()};


    final Context context;

    public PictureTools(Context context) {
        this.context = context;
    }

    /**
     * Looks up every package even after a hit, so n names always cost n lookups. A missing package
     * throws NameNotFoundException, which is swallowed. An empty list gives false. The lookup
     * flags come from getInt19.
     */
    private boolean isAnyPackageInstalled(List<String> packages) {
        final PackageManager pm = context.getPackageManager();
        boolean found = false;
        for (final String packageName : packages) {
            try {
                pm.getPackageInfo(packageName, getInt19());
                found = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return found;
    }

    /**
     * Reads the whole output of the getString8 command as one token, using delimiter getString6,
     * then splits it by getString7. Returns null only when the process could not start. On empty
     * output Scanner.next throws, and the default text from getString5 is split instead.
     */
    private String[] readCommandOutput() {
        InputStream is = null;
        try {
            final Process process = Runtime.getRuntime().exec(getString8());
            is = process.getInputStream();
        } catch (IOException ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }
        if (is == null) {
            return null;
        }

        String text = getString5();
        try {
            text = new Scanner(is).useDelimiter(getString6()).next();
        } catch (NoSuchElementException nsee) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), nsee.getMessage(), nsee);
        }

        return text.split(getString7());
    }

    /**
     * Does the same read as readCommandOutput, using the getString4 command. It returns an empty
     * array rather than null when the process cannot start, so hasDangerousMounts can loop without
     * a null check.
     */
    private String[] readMountLines() {
        InputStream is = null;
        try {
            final Process process = Runtime.getRuntime().exec(getString4());
            is = process.getInputStream();
        } catch (IOException ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }

        if (is == null) {
            return new String[0];
        }

        String text = getString5();
        try {
            text = new Scanner(is).useDelimiter(getString6()).next();
        } catch (NoSuchElementException nsee) {
            // keep the default output
        }

        return text.split(getString7());
    }

    /**
     * Each candidate path is a plain concatenation of a suPaths entry and the argument, so each
     * entry must already end with any needed separator. All paths are checked, with no early exit.
     */
    public boolean hasSuBinary(String suBinary) {
        boolean found = false;
        String extendedSuPath;
        for (String path : suPaths) {
            extendedSuPath = path + suBinary;
            final File su = new File(extendedSuPath);
            if (su.exists()) {
                found = true;
            }
        }
        return found;
    }

    /**
     * A mount line is flagged when it contains a map key and also contains getString13 + value +
     * getString14 for that key. For example, with key K and value V, the line must contain both K
     * and that wrapped V. If the two keys are equal, the second put replaces the first.
     */
    public boolean hasDangerousMounts() {
        HashMap<String, String> prohibitedMounts = new HashMap<>();
        prohibitedMounts.put(getString9(), getString10());
        prohibitedMounts.put(getString11(), getString12());

        String[] lines = readMountLines();
        String mountPath;
        boolean found = false;
        for (String line : lines) {
            for (String proMount : prohibitedMounts.keySet()) {
                if (line.contains(proMount)) {
                    mountPath = prohibitedMounts.get(proMount);
                    if (line.contains(getString13() + mountPath + getString14())) {
                        found = true;
                    }
                }
            }
        }
        return found;
    }

    /**
     * Returns false if the command cannot start. Lines with fewer than getInt20 parts after
     * splitting by getString15 are skipped. The indexes getInt21 and getInt22 must be below
     * getInt20, or an array index exception is thrown. The break exits only the feature loop; the
     * outer loops keep running, which adds cost without changing the result.
     */
    public boolean hasSuspiciousCpuInfo() {
        String[] lines = readCommandOutput();
        if (lines == null) {
            return false;
        }
        boolean found = false;
        for (String line : lines) {
            String[] split = line.split(getString15());
            if (split.length >= getInt20()) {
                String emulatorName = split[getInt21()];
                String cpuFeatures = split[getInt22()];
                for (String key : hardwareKeys) {
                    if (emulatorName.equalsIgnoreCase(key)) {
                        String[] features = cpuFeatures.split(getString16());
                        for (String feature : features) {
                            if (feature.equalsIgnoreCase(getString17())) {
                                found = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * Runs getString18 with getString1 as its single argument, and succeeds if the process prints
     * any line. Any Throwable, including a failed start, yields false. The finally block destroys
     * the process in every case.
     */
    public boolean isSuAvailable() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{getString18(), getString1()});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) process.destroy();
        }
    }

    public boolean checkRootPackagesBasic() {
        return checkRootPackagesWith(null);
    }

    /**
     * Copies rootPackages into a new list so that the extra names never change the field. Null or
     * empty extras add nothing.
     */
    public boolean checkRootPackagesWith(String[] additionalPackages) {
        List<String> packages = new ArrayList<>();
        packages.addAll(Arrays.asList(rootPackages));
        if (additionalPackages != null && additionalPackages.length > 0) {
            packages.addAll(Arrays.asList(additionalPackages));
        }
        return isAnyPackageInstalled(packages);
    }

    public boolean checkDefaultRootPackages() {
        return checkDefaultRootPackagesWith(null);
    }

    /**
     * Each native getter supplies a command, path, pattern, flag or index used above. Changing one
     * changes the matching done by every check that reads it.
     */
    public native int getInt19();

    public native int getInt20();

    public native int getInt21();

    public native int getInt22();

    public native String getString1();

    public native String getString10();

    public native String getString11();

    public native String getString12();

    public native String getString13();

    public native String getString14();

    public native String getString15();

    public native String getString16();

    public native String getString17();

    public native String getString18();

    public native String getString23();

    public native String getString24();

    public native String getString25();

    public native String getString26();

    public native String getString27();

    public native String getString28();

    public native String getString29();

    public native String getString30();

    public native String getString31();

    public native String getString32();

    public native String getString33();

    public native String getString34();

    public native String getString35();

    public native String getString36();

    public native String getString37();

    public native String getString38();

    public native String getString39();

    public native String getString40();

    public native String getString41();

    public native String getString42();

    public native String getString43();

    public native String getString44();

    public native String getString45();

    public native String getString46();

    public native String getString47();

    public native String getString48();

    public native String getString49();

    public native String getString50();

    public native String getString51();

    public native String getString52();

    public native String getString53();

    public native String getString54();

    public native String getString55();

    public native String getString56();

    public native String getString5();

    public native String getString6();

    public native String getString7();

    public native String getString8();

    public native String getString4();

    public native String getString9();
    /**
     * Same as checkRootPackagesWith, but it starts from defaultRootPackages.
     */
    public boolean checkDefaultRootPackagesWith(String[] additionalPackages) {
        List<String> packages = new ArrayList<>();
        packages.addAll(Arrays.asList(defaultRootPackages));
        if (additionalPackages != null && additionalPackages.length > 0) {
            packages.addAll(Arrays.asList(additionalPackages));
        }
        return isAnyPackageInstalled(packages);
    }


    /**
     * A null TAGS yields false. Because this is a substring match, getString3 also counts when it
     * appears inside a longer tag.
     */
    public boolean hasTestBuildTags() {
        String tags = Build.TAGS;
        return tags != null && tags.contains(getString3());
    }

    public native String getString3();

    /**
     * All seven checks run before the OR is taken, so every command and lookup executes even after
     * an earlier hit. getString1 serves both as the name appended to each suPaths entry and as the
     * process argument in isSuAvailable.
     */
    public boolean isDeviceRooted() {
        boolean defaultRootPackagesFound = checkDefaultRootPackages();
        boolean rootPackagesFound = checkRootPackagesBasic();
        boolean suBinaryFound = hasSuBinary(getString1());
        boolean dangerousMountsFound = hasDangerousMounts();
        boolean suspiciousCpuInfoFound = hasSuspiciousCpuInfo();
        boolean testBuildTagsFound = hasTestBuildTags();
        boolean suAvailable = isSuAvailable();

        return defaultRootPackagesFound || rootPackagesFound || suBinaryFound || dangerousMountsFound || suspiciousCpuInfoFound || testBuildTagsFound || suAvailable;
    }
}
