/*
 * Decides whether the device looks rooted by running three checks: build tags containing
 * "test-keys", a Superuser.apk file under the system app directory, and whether running which for
 * su prints anything. The su check goes through the inner CommandExecutor, which runs the command
 * and collects its output lines.
 */
package com.alnonia.mobiledissector.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class RootTool {

    /**
     * Each constant holds the argument array passed directly to Runtime.exec, so the first element
     * must be an executable path, not a shell line.
     */
    public enum SHELL_CMD {
        check_su_binary(new String[]{"/system/xbin/which", "su"});

        String[] command;

        SHELL_CMD(String[] command) {
            this.command = command;
        }
    }

    public boolean isRooted() {
        // The checks run left to right and stop at the first true one, so a process is spawned
        // only when both cheaper checks fail.
        return hasTestKeys() || hasSuperuserApk() || hasSuBinary();
    }


    public boolean hasTestKeys() {
        String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }


    public boolean hasSuperuserApk() {
        // exists() can throw a SecurityException; any exception counts as not found.
        try {
            if (new File("/system/app/Superuser.apk").exists()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * runCommand returns null only when exec throws; a found "which" that prints nothing means no su
     * binary was located.
     */
    public boolean hasSuBinary() {
        ArrayList<String> response = new CommandExecutor()
                .runCommand(SHELL_CMD.check_su_binary);
        return response != null && !response.isEmpty();
    }


    public class CommandExecutor {

        public ArrayList<String> runCommand(SHELL_CMD command) {

            Process process = null;
            BufferedReader response;
            ArrayList<String> toret = new ArrayList<String>();

            try {
                process = Runtime.getRuntime().exec(command.command);
            } catch (Exception e) {
                return null;
            }

            response = new BufferedReader(new InputStreamReader(process
                    .getInputStream()));

            String line = "";

            try {
                // Reads stdout until end of stream; a read error stops the loop and returns the
                // lines gathered so far.
                while ((line = response.readLine()) != null) {
                    LogUtil.log("GSTracker", "--> Line received: " + line);
                    toret.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtil.log("GSTracker", "--> Full response was: " + toret);
            return toret;
        }
    }
}
