#!/usr/bin/env bash
# Starts the app as a user would: the stand-in server on localhost, then the app in its host
# (Robolectric) from the launcher. Prints each screen it reaches, the splash ad it showed and the
# URL its WebView loaded.
cd "$(dirname "$0")" || exit 1
mvn -B -ntp -q test -Dtest=AppStartTest -Drx.port="${PORT:-8089}"
