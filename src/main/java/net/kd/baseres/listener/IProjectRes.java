/*
 * Contract exposing the package name that identifies the project.
 */
package net.kd.baseres.listener;

public interface IProjectRes {

    //项目的包名
    String getPackageName();

}
