package com.baidu.frontia;

import android.app.Application;

/**
 * Stand-in for the Baidu Frontia SDK's Application, which no registry serves; it adds nothing to
 * Application.
 */
public class FrontiaApplication extends Application {
}
