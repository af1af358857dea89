package architectury_inject_ConquestReforgedForgeFabric_common_9ad224a7214d4293aa56c8b109ac2869_99372b8a05a12aa41c5b4d7423a993a3ba26929e4997ccb5c303234bcfc248c3ConquestReforgedcommon1201129devjar;

public final class PlatformMethods {
    /**
     * Gets the platform that the mod is compiled for.
     *
     * @return "forge"
     */
    public static String getCurrentTarget() {
        // Always the same literal, so callers can branch on the platform without any lookup at run
        // time.
        return "forge";
    }
}
