/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps the extension
 * modules registered by the app, from which the input bar takes its plugins.
 */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered extension modules.
 */
public class RongExtensionManager {
    static RongExtensionManager instance = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return instance;
    }

    /**
     * Keeps the module; registering the same module again keeps it once.
     */
    public void registerExtensionModule(IExtensionModule module) {
        if (!modules.contains(module)) {
            modules.add(module);
        }
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }
}
