// Stand-in for com.mylhyl.acp.AcpOptions of Acp (com.mylhyl:acp), which is not served.
package com.mylhyl.acp;

public class AcpOptions {

    private final String deniedMessage;
    private final String[] permissions;

    private AcpOptions(Builder builder) {
        deniedMessage = builder.deniedMessage;
        permissions = builder.permissions;
    }

    /**
     * Only stored here: the Acp stub never reads it, whereas the real Acp shows it in a dialog
     * after a denial.
     */
    public String getDeniedMessage() {
        return deniedMessage;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public static class Builder {
        private String deniedMessage;
        private String[] permissions = new String[0];

        public Builder setDeniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
