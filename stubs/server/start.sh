#!/usr/bin/env bash
# Starts the stand-in backend (StubServer) in the foreground: stubs/server/start.sh [PORT]  (default 8089)
cd "$(dirname "$0")/../.." || exit 1
exec java stubs/server/com/ls/stub/StubServer.java "${1:-8089}"
