package com.evrevo.flagupdown.resources;

public final class R {
    private R() {
    }

    public final static class string {
        public final static int app_name = 2131296256;

        private string() {
        }
    }
}
