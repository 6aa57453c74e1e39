#!/usr/bin/env bash
# Starts the app: the object-store stand-in on loopback, then MainActivity under Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 stubs/objectstore/server.py 8765 &
server=$!
trap 'kill $server' EXIT
mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
