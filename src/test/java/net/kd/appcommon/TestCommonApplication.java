package net.kd.appcommon;

/**
 * The program's application base as a test runs it: the lifecycle proxies of CommonApplication, no
 * start or main page.
 */
public class TestCommonApplication extends CommonApplication {
}
