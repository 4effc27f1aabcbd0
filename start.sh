#!/usr/bin/env bash
# Starts the app as a user would: the stand-in server on localhost, then the app in its host
# (Robolectric) from the launcher. Prints each screen it reaches and the URL its WebView loaded.
cd "$(dirname "$0")" || exit 1
PORT=${PORT:-8089}
java stubs/server/com/ls/stub/StubServer.java "$PORT" &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do
  (echo > /dev/tcp/127.0.0.1/"$PORT") 2>/dev/null && break
  sleep 0.2
done
mvn -B -ntp -q test -Dtest=AppStartTest -Drx.server="http://localhost:$PORT/"
