#!/usr/bin/env python3
"""Compiles the whole tree (src/main/java and stubs/, the leave-out list ignored) and lists the
errors by area (shared/areas.tsv) and by file. Run `mvn -q compile` once before: it uses the
class path, the AARs' classes and R that the build makes (in $BUILD_DIR, target/ unless set;
`mvn -q compile -Dbuild.dir=DIR` builds there). Three whole-tree runs at most go at once.

  python3 build/errors.py               a line per area; every error by file in target/errors.txt
  python3 build/errors.py --area NAME   the errors of that area's files
  python3 build/errors.py PATH...       the errors of those files (paths under src/main/java)
  python3 build/errors.py --quick PATH...  only those files, against the rest as sources (faster)
  python3 build/errors.py --fit         takes every left-out file that now compiles with the build
                                        off build/leave-out.txt; new files that don't go on it
"""
import collections, fcntl, os, re, shutil, subprocess, sys, tempfile, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(os.environ.get("BUILD_DIR", os.path.join(ROOT, "target")))
SRC = os.path.join(ROOT, "src/main/java")
STUBS = os.path.join(ROOT, "stubs")
LEAVE_OUT = os.path.join(ROOT, "build/leave-out.txt")
KOTLIN = "2.0.21"
M2 = os.path.expanduser("~/.m2/repository")
COMPILER = ["org.jetbrains.kotlin:kotlin-compiler-embeddable:" + KOTLIN, "org.jetbrains.kotlin:kotlin-stdlib:" + KOTLIN,
            "org.jetbrains.kotlin:kotlin-script-runtime:" + KOTLIN, "org.jetbrains.kotlin:kotlin-reflect:1.6.10",
            "org.jetbrains.kotlin:kotlin-daemon-embeddable:" + KOTLIN, "org.jetbrains.intellij.deps:trove4j:1.0.20200330",
            "org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm:1.6.4", "org.jetbrains:annotations:13.0"]


def jar(coordinate):
    g, a, v = coordinate.split(":")
    path = os.path.join(M2, *g.split("."), a, v, "%s-%s.jar" % (a, v))
    if not os.path.exists(path):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", "-Dtransitive=false", "-Dartifact=" + coordinate], check=True)
    return path


def class_path():
    cp = open(os.path.join(T, "classpath.txt")).read().strip().split(os.pathsep)
    return [p for p in cp if p.endswith(".jar")] + [os.path.join(T, "aar-classes"), os.path.join(T, "r-classes")]


def all_sources():
    out = []
    for base in (SRC, STUBS):
        for dirpath, _, files in os.walk(base):
            out += [os.path.join(dirpath, f) for f in files if f.endswith((".java", ".kt"))]
    return sorted(out)


def rel(path):
    path = os.path.abspath(path)
    return os.path.relpath(path, SRC) if path.startswith(SRC + "/") else os.path.relpath(path, ROOT)


def source_of(name, sources):
    """The source file of a class named in a compiler message (nested classes included)."""
    parts = name.split(".")
    for n in range(len(parts), 0, -1):
        for base in (SRC, STUBS):
            for ext in (".java", ".kt"):
                path = os.path.join(base, *parts[:n]) + ext
                if path in sources:
                    return path
    return None


def kotlinc(sources, cp, out, shrink=False):
    """Returns {file: [error lines]} and whether the Kotlin classes were written. Kotlin stops at
    Java classes whose supertypes do not resolve: those leave its view, round by round. With shrink,
    the Kotlin files that fail leave it too, so that the others' classes are written for javac."""
    sources = [s for s in sources if os.path.exists(s)]
    supertypes = {}
    failed = collections.defaultdict(list)
    if not any(s.endswith(".kt") for s in sources):
        return {}, True
    for _ in range(20):
        errors = collections.defaultdict(list)
        args = os.path.join(out, "kotlinc.args")
        with open(args, "w") as f:
            f.write("\n".join(["-d", os.path.join(out, "kotlin"), "-classpath", os.pathsep.join(cp), "-jvm-target", "17",
                               "-language-version", "1.9", "-api-version", "1.9", "-nowarn", "-no-stdlib", "-no-reflect",
                               "-Xnullability-annotations=@android.annotation:warn", "-Xsuppress-version-warnings"]
                              + ['"%s"' % s for s in sources]))
        r = subprocess.run(["java", "-Xmx4g", "-cp", os.pathsep.join(jar(c) for c in COMPILER),
                            "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + args], capture_output=True, text=True)
        unresolved = {}
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r"(?:e: (?:file://)?)?([^\s:]+\.(?:kt|java)):(\d+):(\d+):? (?:error: )?(.*)", line)
            u = re.match(r"\s+class ([\w.$]+), unresolved supertypes: (.*)", line)
            if m:
                errors[rel(m.group(1))].append("%s:%s: %s" % (rel(m.group(1)), m.group(2), m.group(4)))
            elif u and source_of(u.group(1), sources):
                unresolved[source_of(u.group(1), sources)] = u.group(2)
            elif line.startswith(("e: ", "exception:", "error: ")) and "unresolved supertypes" not in line:
                errors["(kotlinc)"].append(line)
        supertypes.update(unresolved)
        if not unresolved:
            bad = {s for s in sources if s.endswith(".kt") and errors.get(rel(s))}
            if not (shrink and bad and r.returncode != 0):
                break
            for s in bad:
                failed[rel(s)] = errors[rel(s)]
            sources = [s for s in sources if s not in bad]
            continue
        sources = [s for s in sources if s not in unresolved]
    for path, lines in failed.items():
        errors.setdefault(path, lines)
    for path, names in supertypes.items():
        errors[rel(path)].append("%s: kotlinc: unresolved supertypes: %s" % (rel(path), names))
    return errors, r.returncode == 0


def javac_errors(r):
    errors = collections.defaultdict(list)
    lines = (r.stdout + r.stderr).splitlines()
    for i, line in enumerate(lines):
        m = re.match(r"(/[^:]+\.java):(\d+): error: (.*)", line)
        if m:
            detail = ""
            for nxt in lines[i + 1:i + 5]:
                s = re.match(r"\s+symbol:\s+(.*)", nxt)
                if s:
                    detail = " [" + s.group(1) + "]"
            errors[rel(m.group(1))].append("%s:%s: %s%s" % (rel(m.group(1)), m.group(2), m.group(3), detail))
    return errors


def javac(sources, cp, out, more=(), memory="4g"):
    java = [s for s in sources if s.endswith(".java") and os.path.exists(s)]
    if not java:
        return {}
    args = os.path.join(out, "javac.args")
    with open(args, "w") as f:
        f.write("\n".join(["-d", os.path.join(out, "java"), "-classpath", os.pathsep.join(cp), "-proc:none",
                           "-encoding", "UTF-8", "-nowarn", "-Xlint:none", "-Xmaxerrs", "100000",
                           "-XDshould-stop.ifError=FLOW", "-implicit:none", "-source", "17", "-target", "17"]
                          + list(more) + ['"%s"' % s for s in java]))
    r = subprocess.run(["javac", "-J-Xmx" + memory, "@" + args], capture_output=True, text=True)
    errors = javac_errors(r)
    if r.returncode != 0 and not errors:
        errors["(javac)"] = ["(javac) " + l for l in (r.stdout + r.stderr).splitlines()[-20:]]
    return errors


def slot():
    """One of three places for a whole-tree run on this machine: each takes some gigabytes."""
    while True:
        for n in range(3):
            f = open("/tmp/errors-slot-%d.lock" % n, "w")
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(2)


def compile_set(sources, fallback_kotlin=None):
    """Compiles the sources together; returns {file: [errors]}."""
    out = tempfile.mkdtemp(prefix="errors-", dir=T)
    lock = slot()
    try:
        cp = class_path()
        errors, ok = kotlinc(sources, cp, out, shrink=bool(fallback_kotlin))
        kotlin = os.path.join(out, "kotlin")
        if not ok and fallback_kotlin:
            kotlin = fallback_kotlin
        jerr = javac(sources, [kotlin] + cp, out)
        for k, v in jerr.items():
            errors.setdefault(k, []).extend(v)
        return errors
    finally:
        lock.close()
        shutil.rmtree(out, ignore_errors=True)


def areas():
    out = {}
    path = os.path.join(ROOT, "..", "shared", "areas.tsv")
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            if line.startswith("#") or "\t" not in line:
                continue
            area, f = line.rstrip("\n").split("\t", 1)
            out[f] = area
    return out


def leave_out_lines():
    return open(LEAVE_OUT, encoding="utf-8").read().splitlines()


def left_out_files(lines):
    rules = [l.split("#", 1)[0].strip() for l in lines]
    rules = [r for r in rules if r]
    return {rel(s) for s in all_sources() if rel(s) in rules or any(r.endswith("/") and rel(s).startswith(r) for r in rules)}


def fit(whole):
    """Takes off the list every listed file that compiles with the build. A new file (one git does
    not track yet) that is not listed either enters the build or goes on the list."""
    lines = leave_out_lines()
    out = left_out_files(lines)
    sources = all_sources()
    tracked = set(subprocess.run(["git", "ls-files", "src/main/java", "stubs"], cwd=ROOT, capture_output=True,
                                 text=True).stdout.split())
    new = {rel(s) for s in sources if os.path.relpath(s, ROOT) not in tracked and rel(s) not in out}
    inside = [s for s in sources if rel(s) not in out and rel(s) not in new]
    candidates = new | {rel(s) for s in sources if rel(s) in out and not whole.get(rel(s))}
    evicted = set()
    while True:
        chosen = [s for s in inside if rel(s) not in evicted] + [s for s in sources if rel(s) in candidates]
        print("fit: compiling %d files (%d new)" % (len(chosen), len(candidates)), flush=True)
        errors = compile_set(chosen)
        failing = {f for f in errors if f in candidates or any(rel(s) == f for s in inside)}
        if not failing:
            break
        kt = {f for f in failing if f.endswith(".kt")}
        for f in sorted((kt or failing) - candidates):
            print("fit: WARNING: %s was in the build and fails; it goes back on the list:\n  %s" % (f, "\n  ".join(errors[f][:3])))
        evicted |= (kt or failing) - candidates
        candidates -= kt or failing
    kept = [l for l in lines if l.split("#", 1)[0].strip() not in candidates]
    kept += sorted((new - candidates) | evicted)
    open(LEAVE_OUT, "w", encoding="utf-8").write("\n".join(kept) + "\n")
    print("fit: %d files entered the build, %d new files went on the list, %d went back on it"
          % (len(candidates), len(new - candidates), len(evicted)))


def quick(paths):
    """Only the given files: javac finds the rest through -sourcepath, Kotlin sees every Java file."""
    files = [os.path.abspath(p if os.path.exists(p) else os.path.join(SRC, p)) for p in paths]
    out = tempfile.mkdtemp(prefix="quick-", dir=T)
    try:
        cp = class_path()
        errors = {}
        kt = [f for f in files if f.endswith(".kt")]
        if kt:
            errors, _ = kotlinc(kt + [s for s in all_sources() if s.endswith(".java")], cp, out)
        errors.update(javac(files, [os.path.join(T, "kotlin-classes")] + cp, out,
                            ["-sourcepath", os.pathsep.join([SRC, STUBS])], "2g"))
        for f in files:
            print("\n".join(errors.get(rel(f)) or ["%s: no errors" % rel(f)]))
    finally:
        shutil.rmtree(out, ignore_errors=True)


def main():
    argv = sys.argv[1:]
    if argv[:1] == ["--quick"]:
        return quick(argv[1:])
    errors = compile_set(all_sources(), os.path.join(T, "kotlin-classes"))
    with open(os.path.join(T, "errors.txt"), "w") as f:
        for k in sorted(errors):
            f.write("\n".join(errors[k]) + "\n")
    area_of = areas()
    if argv[:1] == ["--fit"]:
        return fit(errors)
    if argv[:1] == ["--area"]:
        files = [f for f in sorted(errors) if area_of.get(f, "(none)") == argv[1]]
        for f in files:
            print("\n".join(errors[f]))
        return
    if argv:
        for p in argv:
            print("\n".join(errors.get(rel(os.path.join(SRC, p)) if not p.startswith("/") else rel(p), ["%s: no errors" % p])))
        return
    total = collections.Counter()
    bad = collections.Counter()
    count = collections.Counter()
    for s in all_sources():
        a = area_of.get(rel(s), "(none)")
        total[a] += 1
        if errors.get(rel(s)):
            bad[a] += 1
            count[a] += len(errors[rel(s)])
    print("%-12s %6s %14s %7s" % ("area", "files", "with errors", "errors"))
    for a in sorted(total):
        print("%-12s %6d %14d %7d" % (a, total[a], bad[a], count[a]))
    print("%-12s %6d %14d %7d" % ("all", sum(total.values()), sum(bad.values()), sum(count.values())))
    print("every error by file: " + os.path.join(T, "errors.txt"))


if __name__ == "__main__":
    main()
