package com.dralero.dsuser;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import server.Server;

/**
 * Starts a fresh replacement server on 127.0.0.1 before each test, before the app is created, and
 * points the app's server setting at it. The server's classes stay outside the sandbox so that the
 * test and the runner share it.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public static Server server;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server.")
                .doNotAcquirePackage("com.google.gson.")
                .doNotAcquireClass(AppTestRunner.class)
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        if (server != null) {
            server.stop();
        }
        server = Server.start("127.0.0.1", 0);
        System.setProperty("dsuser.server", "http://127.0.0.1:" + server.apiPort());
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
