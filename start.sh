#!/bin/bash
# Starts the share API stand-in on 127.0.0.1, runs the app under Robolectric from its launcher
# activity (src/start/java/.../AppStart.java) against it, then stops the server.
set -e
cd "$(dirname "$0")"
mkdir -p target
java stubs/java/shareapi/ShareApiServer.java 0 stubs/data > target/share-api.log &
SERVER=$!
trap 'kill $SERVER' EXIT
until grep -q "http://" target/share-api.log; do sleep 0.5; done
URL=$(sed -n 's/.* on //p' target/share-api.log)
echo "share API stand-in: $URL"
mvn -q -Pstart test -Dapi.url="$URL" -Dremoteconfig.file="$PWD/stubs/remote-config.properties"
