#!/usr/bin/env sh
# Starts the replacement backend server (stubs/stubs/server, a stand-in for the app's REST backend)
# on this machine: ./stubs/run-server.sh [port [host]] (default 127.0.0.1:8089, the base_url default).
set -e
cd "$(dirname "$0")/.."
mvn -B -ntp -q dependency:build-classpath -Dmdep.outputFile=target/stub-server.cp -DincludeArtifactIds=gson
javac -d target/stub-server -cp "$(cat target/stub-server.cp)" stubs/stubs/server/*.java
exec java -cp "target/stub-server:$(cat target/stub-server.cp)" stubs.server.StubServer "$@"
