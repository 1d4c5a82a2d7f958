#!/usr/bin/env bash
# The start command: maps the host names, then (through the Launcher class) starts the stand-in
# servers of stubs/server and launches the app in Robolectric from its launcher, printing what the
# first screen shows.
set -eu
cd "$(dirname "$0")/.."
bash build/setup.sh
mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -v '^\[stubserver'
