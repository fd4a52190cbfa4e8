package cn.com.nortevex.xmframework.installer;

/**
 * Installs a module's models on the CIMOM; the program that loads installer
 * modules calls it.
 */
public interface ModuleInstaller {

    void install();

    void unInstall(String rollbackVersion);
}
