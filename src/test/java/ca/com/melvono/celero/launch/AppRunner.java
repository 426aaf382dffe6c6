/*
 * Extends RobolectricTestRunner at two points. beforeTest prepares the sandbox before the
 * Application exists: it sets the VM name, installs the in-memory keystore and resets statics to a
 * fresh process's values. The helper runner wraps each test body so that App.closeAll runs as soon
 * as the body ends, before the @After methods. All of this works through reflection on the
 * sandbox's bootstrapped classes, because the test runs in the sandbox class loader, where the
 * host's copies of those classes are different classes.
 */
package ca.com.melvono.celero.launch;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.testsupport.HostAndroidKeyStore;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.SandboxTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ca.com.melvono.celero.BaseDialogFragment;
import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.MobileSessionInformation;

/**
 * Robolectric with the Application from the manifest, on a host JVM made to look as a phone does
 * to it before that Application starts (a test's own static block runs only after): the JVM
 * reports itself as "Dalvik" (Retrofit then hands the answers to the main thread), the Android
 * KeyStore the app keeps its keys in is the in-memory HostAndroidKeyStore, and, as in a new
 * process, no session, top alert or pending request is left from the test before.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // Set before super.beforeTest, which creates the Application, so code that reads the VM
        // name while starting sees it.
        System.setProperty("java.vm.name", "Dalvik");
        // install is called on the sandbox's copy of the class, so the keystore is installed where
        // the app's code runs, not in the host class loader.
        sandbox.bootstrappedClass(HostAndroidKeyStore.class).getMethod("install").invoke(null);
        // Each clear sets a static field to its fresh-process value: null for the session
        // singletons, alert views and pending-task records, and false for the logged-in flag.
        clear(sandbox, SessionInformation.class, "singleton", null);
        clear(sandbox, MobileSessionInformation.class, "mobileSessionInformation", null);
        clear(sandbox, MobileApplicationClass.class, "isLoggedIn", false);
        clear(sandbox, NewBaseFragment.class, "topAlertView", null);
        clear(sandbox, BaseDialogFragment.class, "topAlertView", null);
        clear(sandbox, BaseModel.class, "pendingTasks", null);
        clear(sandbox, BaseModel.class, "pendingTaskIds", null);
        // The super call comes last, so every reset above is already in place when the Application
        // starts.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /**
     * The test's screens are closed when its body ends, before its @After methods stop the bank
     * server: the requests they make as they close are answered in this test, not in the next.
     */
    @Override
    protected SandboxTestRunner.HelperTestRunner getHelperTestRunner(Class<?> testClass) throws InitializationError {
        return new HelperTestRunner(testClass) {
            @Override
            protected Statement methodInvoker(FrameworkMethod method, Object test) {
                // The plain invoker runs the test method; wrapping it puts closeAll in a finally
                // block, so screens are closed even when the test fails.
                Statement body = super.methodInvoker(method, test);
                return new Statement() {
                    @Override
                    public void evaluate() throws Throwable {
                        try {
                            body.evaluate();
                        } finally {
                            // App is loaded through the test class's loader, the sandbox one, so
                            // this reaches the OPENED list the test filled. That class sits in a
                            // different runtime package from this runner's, so the package-private
                            // method must be opened first.
                            Method closeAll = testClass.getClassLoader().loadClass(App.class.getName()).getDeclaredMethod("closeAll");
                            closeAll.setAccessible(true);
                            closeAll.invoke(null);
                        }
                    }
                };
            }
        };
    }

    /**
     * The field is looked up on the bootstrapped class, so the value lands in the sandbox's copy;
     * passing null as the target means the field must be static.
     */
    private static void clear(Sandbox sandbox, Class<?> type, String field, Object value) throws ReflectiveOperationException {
        Field holder = sandbox.bootstrappedClass(type).getDeclaredField(field);
        holder.setAccessible(true);
        holder.set(null, value);
    }
}
