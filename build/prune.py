#!/usr/bin/env python3
"""Keeps build/left-out.txt: compiles, adds every file of src/main/java that has an error, and repeats until
the build compiles. With --fresh it starts from an empty list, so files that compile now come back in."""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build", "left-out.txt")
HEADER = "# Files of src/main/java not compiled yet (kept by build/prune.py); the list only shrinks.\n"
ERROR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?(/\S+?\.(?:kt|java))[:\s]")


def read():
    if not os.path.exists(LIST):
        return set()
    return {l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")}


def write(paths):
    with open(LIST, "w") as f:
        f.write(HEADER + "".join(p + "\n" for p in sorted(paths)))


def main():
    paths = set() if "--fresh" in sys.argv else read()
    write(paths)
    app_src = os.path.join(ROOT, "target", "app-src")
    for round_no in range(60):
        run = subprocess.run(["mvn", "-B", "-q", "-o", "compile"], cwd=ROOT, capture_output=True, text=True)
        if run.returncode == 0:
            print("compiles; %d files left out" % len(paths))
            return
        bad = set()
        for line in run.stdout.splitlines():
            m = ERROR.match(line)
            if not m:
                continue
            path = m.group(1)
            if path.startswith(app_src):
                bad.add(os.path.join("src", "main", "java", os.path.relpath(path, app_src)))
            elif path.startswith(os.path.join(ROOT, "src", "main", "java")):
                bad.add(os.path.relpath(path, ROOT))
            elif path.startswith(ROOT):
                sys.exit("an error outside src/main/java: " + line)
        if not bad:
            sys.stdout.write(run.stdout[-4000:])
            sys.exit("the build fails without a file error")
        paths |= bad
        write(paths)
        print("round %d: +%d, %d left out" % (round_no, len(bad), len(paths)), flush=True)
    sys.exit("did not converge")


if __name__ == "__main__":
    main()
