#!/bin/bash
# Starts the app under Robolectric against the backend stand-in (see README):
#   build/start.sh [activity class] ["key=value;key=value" extras]
cd "$(dirname "$0")/.."
exec mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  "-Dstart.activity=${1:-}" "-Dstart.extras=${2:-}" -Dstart.png="$PWD/target/screen.png"
