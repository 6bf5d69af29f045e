package com.soldedor.android;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric with the app's start as Android has it: the content providers of the manifest
 * (Firebase's start-up provider, the file provider) are created before Application.onCreate. A
 * thread that dies of an uncaught exception is reported on stderr (Android's own handler would end
 * the process; without one, Crashlytics' handler ends the whole test JVM).
 */
public class OlderAppTestRunner extends RobolectricTestRunner {
    public OlderAppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("Uncaught exception in thread " + thread.getName() + ":");
            error.printStackTrace();
        });
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
