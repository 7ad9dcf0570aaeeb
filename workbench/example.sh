#!/bin/bash
# The workbench example in one command: build the bundles with Maven, then run run-example.sh.
# BUILD_DIR_NAME picks Maven's output folder name (default target).
cd "$(dirname "$0")/.." || exit 1
D=${BUILD_DIR_NAME:-target}
mvn -B -q -Dbuild.dir.name=$D -pl workbench -am package -DskipTests && workbench/run-example.sh workbench/$D
